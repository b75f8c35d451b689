/*
 * Runs the short-video flows from the mine tab. A video tapped in one of the four category pages
 * opens in the detail on the same page, where it is liked, commented on and shared, and its author
 * is opened. The test then publishes a video, which needs its three fields, finds it in the 生活
 * list and deletes it from the user's own works. Fragments inside ViewPagers are reached with
 * instantiateItem for a position. Results between activities are passed by hand with
 * receiveResult, and server state is checked with direct movList calls.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.model.UserVideo;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.MainVideoActivity;
import com.quanero.duiduigo.ui.activity.PublishVideoActivity;
import com.quanero.duiduigo.ui.activity.SwitchVideoCateActivity;
import com.quanero.duiduigo.ui.activity.UserVideoInfoActivity;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;
import com.quanero.duiduigo.ui.adapter.UserVideoListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Short videos from the mine tab: the categories paged, a tapped video in the detail, publishing, deleting mine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * mineLl moves the home screen to the mine tab, and mineVideoLL there opens the categories;
     * waiting for four pages makes the tab indexes used later exist.
     */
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
    public void aVideoTappedInACategoryOpensInTheDetailWhereItIsLikedCommentedSharedAndItsAuthorOpened() throws Exception {
        Activity videos = videoCategories();
        ViewPager pages = videos.findViewById(R.id.cateVp);
        ((TabLayout) videos.findViewById(R.id.cateTl)).getTabAt(1).select();
        Screens.idle();
        // instantiateItem gives the fragment at position 1, the page the select moved to.
        Fragment food = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        RecyclerView list = food.getView().findViewById(R.id.cateRlv);
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        Screens.screenshot(videos, "videos");
        Screens.tapRow(list, 0);

        Activity detail = Screens.next(videos);
        // The detail opens on index 1, the same category page the tap came from.
        assertEquals(1, ((VideoDetailActivity) detail).getCurrentPage());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.videoVp)).getCurrentItem());
        Fragment page = (Fragment) ((ViewPager) detail.findViewById(R.id.videoVp)).getAdapter()
                .instantiateItem(detail.findViewById(R.id.videoVp), 1);
        RecyclerView shown = page.getView().findViewById(R.id.videoListRlv);
        Screens.await(() -> shown.getChildCount() > 0);
        // Each row's tag holds its MovieListBean, so the model behind the row can be checked after
        // a tap.
        MovieListBean video = (MovieListBean) shown.getChildAt(0).getTag();
        assertEquals("家常红烧肉", video.getName());
        shown.getChildAt(0).findViewById(R.id.dianzanTv).performClick();
        // The like updates isDianzan on the same bean the row holds.
        Screens.await(video::isDianzan);

        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("page", 1);
        // The same list read straight from the server shows that the like is stored there as well.
        assertTrue(Screens.call(ApiClient.getApi().movList(params)).getData().get(0).isDianzan());

        View row = shown.getChildAt(0);
        // The row's comment count reads 1 before a comment is added.
        Screens.await(() -> "1".contentEquals(((TextView) row.findViewById(R.id.commentTv)).getText()));
        row.findViewById(R.id.commentTv).performClick();
        Screens.idle();
        // The comment sheet is a fragment added under the tag base_bottom_dialog; its view holds
        // the list, the count and the input.
        View sheet = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog").getView();
        RecyclerView comments = sheet.findViewById(R.id.contentRlv);
        Screens.await(() -> comments.getAdapter().getItemCount() == 1);
        EditText box = sheet.findViewById(R.id.sendEt);
        box.setText("火候正好");
        // The keyboard's send action posts the comment; no button is tapped.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.awaitToast("评论成功");
        Screens.await(() -> comments.getAdapter().getItemCount() == 2
                && "评论 2".contentEquals(((TextView) sheet.findViewById(R.id.commentCountTv)).getText()));
        // The new comment comes first in the list.
        Screens.await(() -> comments.getChildCount() > 0);
        assertEquals("火候正好", ((TextView) comments.getChildAt(0).findViewById(R.id.contentTv)).getText().toString());

        row.findViewById(R.id.shareTv).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The toast count taken before sharing shows that the share adds no toast, while the
        // dialog still closes.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.shareWxIv).performClick(); // the stand-in reports failure; the code shows nothing
        Screens.idle();
        assertFalse(share.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The author's header opens their video page, where the follow button shows for another
        // user.
        row.findViewById(R.id.headerIv).performClick();
        Activity author = Screens.next(detail);
        assertTrue(author instanceof UserVideoInfoActivity);
        RecyclerView works = worksOf(author);
        Screens.await(() -> works.getAdapter().getItemCount() == 2);
        assertEquals("李师傅", ((TextView) author.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, author.findViewById(R.id.focusLl).getVisibility());
    }

    /**
     * The works pager gets its adapter later, so the helper waits for it, then returns the list on
     * page 0.
     */
    private static RecyclerView worksOf(Activity author) throws InterruptedException {
        ViewPager tabs = author.findViewById(R.id.contentVp);
        Screens.await(() -> tabs.getAdapter() != null);
        return ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.cateRlv);
    }

    @Test
    public void aPublishNeedsTitleCategoryAndVideoThenTheVideoShowsInMyListWhereICanDeleteIt() throws Exception {
        Activity videos = videoCategories();
        videos.findViewById(R.id.publishTv).performClick();
        Activity publish = Screens.next(videos);
        assertTrue(publish instanceof PublishVideoActivity);

        // Publishing checks the title, then the category, then the video, and toasts the first one
        // missing.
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
        Screens.tapCity(cates, "生活");
        // The category result is handed back by hand: the request intent publish started, with the
        // picker's result code and intent.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                shadowOf(cates).getResultCode(), shadowOf(cates).getResultIntent());
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        Screens.idle();
        publish.findViewById(R.id.bussnessHintRl).performClick();
        // The picker's request is answered with a short byte file written to the cache and passed
        // as a file Uri.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The upload credentials must be in the Session before publish is tapped.
        Screens.await(() -> Session.getSession().getOssAuth() != null); // fetched at the start
        Screens.idle();
        publish.findViewById(R.id.publishBtn).performClick();
        Screens.awaitToast("发布成功");
        assertTrue(publish.isFinishing());

        ViewPager pages = videos.findViewById(R.id.cateVp);
        ((TabLayout) videos.findViewById(R.id.cateTl)).getTabAt(3).select();
        Screens.idle();
        RecyclerView life = ((Fragment) pages.getAdapter().instantiateItem(pages, 3)).getView().findViewById(R.id.cateRlv);
        Screens.await(() -> life.getAdapter().getItemCount() == 2);
        Screens.tapRow(life, 0);
        Activity detail = Screens.next(videos);
        ViewPager detailPages = detail.findViewById(R.id.videoVp);
        // The detail again opens on the tapped list's page, here position 3.
        RecyclerView shown = ((Fragment) detailPages.getAdapter().instantiateItem(detailPages, 3)).getView().findViewById(R.id.videoListRlv);
        Screens.await(() -> shown.getChildCount() > 0);
        View row = shown.getChildAt(0);
        assertEquals("家常菜", ((MovieListBean) row.getTag()).getName());
        // The row's author name fills in after its tag, hence the wait.
        Screens.await(() -> "测试用户".contentEquals(((TextView) row.findViewById(R.id.nameTv)).getText()));
        row.findViewById(R.id.headerIv).performClick();

        Activity mine = Screens.next(detail);
        // On the user's own page the follow button is gone.
        assertEquals(View.GONE, mine.findViewById(R.id.focusLl).getVisibility());
        RecyclerView works = worksOf(mine);
        Screens.await(() -> works.getAdapter().getItemCount() == 2);
        Screens.await(() -> works.getChildCount() == 2);
        // In the user's own works the new video sits at index 1, and its URL must contain the
        // user's video upload path.
        UserVideo mineNew = ((UserVideoListAdapter) works.getAdapter()).getDatas().get(1);
        assertTrue(mineNew.getUrl(), mineNew.getUrl().contains("user/resource/video/1/"));
        works.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> works.getAdapter().getItemCount() == 1);
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("page", 1);
        // The same server list, type 4, must now hold a single video.
        assertEquals(1, Screens.call(ApiClient.getApi().movList(params)).getData().size());
    }
}
