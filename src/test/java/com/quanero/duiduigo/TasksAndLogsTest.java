package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.AddLogReceiverActivity;
import com.quanero.duiduigo.ui.activity.LookLogActivity;
import com.quanero.duiduigo.ui.activity.TaskActivity;
import com.quanero.duiduigo.ui.activity.TaskDetailActivity;
import com.quanero.duiduigo.ui.activity.WriteLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Tasks and work logs, entered from the web page's project bridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksAndLogsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** The list on the current page of a pager whose pages hold pagers of task lists. */
    private static RecyclerView tasks(Activity screen) {
        ViewPager outer = screen.findViewById(R.id.viewpager);
        ViewPager inner = outer.getChildAt(outer.getCurrentItem()).findViewById(R.id.viewpager);
        return inner.getChildAt(inner.getCurrentItem()).findViewById(R.id.recycle);
    }

    @Test
    public void theSentTasksAreListedAndOneOpensItsDetails() throws Exception {
        Activity page = ProjectsTest.fromWebPage(2);
        Activity screen = Screens.next(page);
        assertEquals(TaskActivity.class, screen.getClass());
        RecyclerView sent = tasks(screen);
        Screens.await(() -> sent.getChildCount() == 2);
        assertEquals("预约水电验收", ((TextView) sent.getChildAt(0).findViewById(R.id.task_name)).getText().toString());
        Screens.screenshot(screen, "tasks");

        sent.getChildAt(0).performClick();
        Activity detail = Screens.next(screen);
        assertEquals(TaskDetailActivity.class, detail.getClass());
    }

    @Test
    public void aDailyLogWithAReceiverIsSubmittedAndTheLogsOpen() throws Exception {
        Activity page = ProjectsTest.fromWebPage(3);
        Activity write = Screens.next(page);
        assertEquals(WriteLogActivity.class, write.getClass());
        write.findViewById(R.id.btn_summit).performClick();
        Screens.awaitToast("缺少参数：finish_work");
        Screens.idle();
        assertFalse(write.isFinishing());

        write.findViewById(R.id.img_add).performClick();
        Activity receivers = Screens.next(write);
        assertEquals(AddLogReceiverActivity.class, receivers.getClass());
        RecyclerView people = receivers.findViewById(R.id.recyclerView);
        Screens.await(() -> people.getChildCount() == 2);
        ((CheckBox) people.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        receivers.findViewById(R.id.btn_summit).performClick();
        Screens.idle();
        RecyclerView chosen = write.findViewById(R.id.headerRlv);
        assertEquals(1, chosen.getAdapter().getItemCount());

        Screens.type(write, R.id.edit_workfinish, "完成报价单");
        Screens.type(write, R.id.edit_work_unfinish, "合同待签");
        Screens.type(write, R.id.edit_work_talk, "需要法务审阅");
        write.findViewById(R.id.btn_summit).performClick();
        Screens.await(write::isFinishing);
        Screens.awaitToast("日志已提交");
        Activity logs = Screens.next(write);
        assertEquals(LookLogActivity.class, logs.getClass());
        RecyclerView list = logs.findViewById(R.id.recycle);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }
}
