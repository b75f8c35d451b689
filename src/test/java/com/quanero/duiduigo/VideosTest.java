package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.MainVideoActivity;
import com.quanero.duiduigo.ui.activity.PublishVideoActivity;
import com.quanero.duiduigo.ui.activity.SwitchVideoCateActivity;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Short videos from the mine tab: the categories paged, a tapped video in the detail, publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static Activity videoCategories() throws InterruptedException {
        Activity main = Screens.home();
        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.mineVideoLL).performClick();
        Activity videos = Screens.next(main);
        assertTrue(videos instanceof MainVideoActivity);
        ViewPager pages = videos.findViewById(R.id.cateVp);
        Screens.await(() -> pages.getAdapter().getCount() == 4);
        return videos;
    }

    @Test
    public void aVideoTappedInACategoryOpensInTheDetailOnThatCategoryAndCanBeLiked() throws Exception {
        Activity videos = videoCategories();
        ViewPager pages = videos.findViewById(R.id.cateVp);
        ((TabLayout) videos.findViewById(R.id.cateTl)).getTabAt(1).select();
        Screens.idle();
        Fragment food = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        RecyclerView list = food.getView().findViewById(R.id.cateRlv);
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        Screens.screenshot(videos, "videos");
        Screens.tapRow(list, 0);

        Activity detail = Screens.next(videos);
        assertEquals(1, ((VideoDetailActivity) detail).getCurrentPage());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.videoVp)).getCurrentItem());
        Fragment page = (Fragment) ((ViewPager) detail.findViewById(R.id.videoVp)).getAdapter()
                .instantiateItem(detail.findViewById(R.id.videoVp), 1);
        RecyclerView shown = page.getView().findViewById(R.id.videoListRlv);
        Screens.await(() -> shown.getChildCount() > 0);
        MovieListBean video = (MovieListBean) shown.getChildAt(0).getTag();
        assertEquals("家常红烧肉", video.getName());
        shown.getChildAt(0).findViewById(R.id.dianzanTv).performClick();
        Screens.await(video::isDianzan);

        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("page", 1);
        assertTrue(Screens.call(ApiClient.getApi().movList(params)).getData().get(0).isDianzan());
    }

    @Test
    public void aPublishWithoutTitleOrVideoShowsTheCodesMessage() throws Exception {
        Activity videos = videoCategories();
        videos.findViewById(R.id.publishTv).performClick();
        Activity publish = Screens.next(videos);
        assertTrue(publish instanceof PublishVideoActivity);

        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.contentEt)).setText("家常菜");
        Screens.idle();
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请选择视频分类", ShadowToast.getTextOfLatestToast());
        Screens.idle();

        publish.findViewById(R.id.cateRl).performClick();
        Activity cates = Screens.next(publish);
        assertTrue(cates instanceof SwitchVideoCateActivity);
        Screens.tapCity(cates, "美食");
        shadowOf(publish).receiveResult(new Intent(publish, SwitchVideoCateActivity.class),
                shadowOf(cates).getResultCode(), shadowOf(cates).getResultIntent());
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
    }
}
