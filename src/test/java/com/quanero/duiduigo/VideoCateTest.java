/*
 * Opens the video category picker on its own and checks both outcomes of tapping a category. An
 * open category ends the screen with RESULT_OK and a MovieCate in the "cate" extra. A closed one
 * only toasts and leaves the screen open.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.ui.activity.SwitchVideoCateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing the category of a video to publish. */
@RunWith(RobolectricTestRunner.class)
public class VideoCateTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static Activity cateScreen() {
        // Opened with no caller, so the result is read from the activity's shadow.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SwitchVideoCateActivity.class));
    }

    @Test
    public void aChosenCategoryGoesBackToThePublisher() throws Exception {
        Activity screen = cateScreen();
        Screens.tapCity(screen, "美食");

        // The list holds four categories, as many as the video pager pages in VideosTest.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rlv_city_list)).getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        MovieCate cate = (MovieCate) shadowOf(screen).getResultIntent().getSerializableExtra("cate");
        assertEquals("美食", cate.getName());
        // Id 2 is the id the server gives this category.
        assertEquals(2, cate.getId());
    }

    @Test
    public void aCategoryClosedToPublishingCannotBeChosen() throws Exception {
        Activity screen = cateScreen();
        Screens.tapCity(screen, "推荐");
        assertEquals("该分类暂不支持发布视频", ShadowToast.getTextOfLatestToast());
        // The closed category leaves the screen open, so it sets no result to read.
        assertFalse(screen.isFinishing());
    }
}
