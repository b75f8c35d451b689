/*
 * Exercises tasks and work logs, each opened from the web page's project bridge by a label through
 * ProjectsTest.fromWebPage. A handful of helpers carry the shared steps: digging the current task
 * list out of nested pagers, opening a receiver chooser and checking rows, tapping a view by its
 * text, switching the daily log to another kind through its title popup, and reading the latest
 * popup window. The task tests publish a task with executors, a copy list, a deadline, a reminder
 * and a picture, and they comment on a sent task and mark it finished. The log tests submit daily,
 * monthly and visit logs and then filter the log list. Other tests remove chosen receivers one at
 * a time, add a person to the chooser and delete an entry from the address book, and filter the
 * chooser to colleagues. Every test starts from a fresh process with a signed-in user.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.AddLogReceiverActivity;
import com.quanero.duiduigo.ui.activity.LookLogActivity;
import com.quanero.duiduigo.ui.activity.MonthLogActivity;
import com.quanero.duiduigo.ui.activity.MyBookActivity;
import com.quanero.duiduigo.ui.activity.TaskActivity;
import com.quanero.duiduigo.ui.activity.TaskDetailActivity;
import com.quanero.duiduigo.ui.activity.WeekLogActivity;
import com.quanero.duiduigo.ui.activity.WriteLogActivity;
import com.quanero.duiduigo.ui.adapter.LogListAdapter;
import com.quanero.duiduigo.ui.adapter.LookedAdapter;
import com.quanero.duiduigo.views.TaskCommentBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // The child at the current item index is taken as the visible page, first in the outer
        // pager and then in the inner pager that it holds.
        ViewPager outer = screen.findViewById(R.id.viewpager);
        ViewPager inner = outer.getChildAt(outer.getCurrentItem()).findViewById(R.id.viewpager);
        return inner.getChildAt(inner.getCurrentItem()).findViewById(R.id.recycle);
    }

    /** The task list, which the web page's project bridge opens for type 2. */
    private static Activity taskList() throws Exception {
        // The list is the screen that the bridge starts from the page opened for the label.
        return Screens.next(ProjectsTest.fromWebPage("任务"));
    }

    /** Opens the receiver chooser with the tap, checks the rows of the given positions and confirms. */
    private static Activity choose(Activity screen, int tap, int rows, int... checked) throws Exception {
        // The await needs both the expected row count and more than one laid-out child, so that
        // getChildAt can reach the rows that get checked. The chooser is returned so that callers
        // can take the next screen it starts on confirm, as with the task form and the visit form.
        screen.findViewById(tap).performClick();
        Activity chooser = Screens.next(screen);
        RecyclerView people = chooser.findViewById(R.id.recyclerView);
        Screens.await(() -> count(people) == rows && people.getChildCount() > 1);
        for (int row : checked) {
            ((CheckBox) people.getChildAt(row).findViewById(R.id.check)).setChecked(true);
        }
        chooser.findViewById(R.id.btn_summit).performClick();
        Screens.idle();
        return chooser;
    }

    /** Taps the view showing this text under root. */
    private static void tapText(View root, String text) {
        // The walk does not stop at a match: every TextView under root whose text equals text is
        // clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The daily log from the web page's project bridge, its title switched to the kind of log of that row. */
    private static Activity logKind(int kind) throws Exception {
        // Switching kinds is expected to finish the daily log screen and start the chosen one,
        // which is returned.
        Activity write = Screens.next(ProjectsTest.fromWebPage("工作日志"));
        write.findViewById(R.id.titleTV).performClick();
        popup().findViewById(kind).performClick();
        Activity screen = Screens.next(write);
        assertTrue(write.isFinishing());
        return screen;
    }

    private static View popup() {
        // getLatestPopupWindow gives the most recently shown popup, so this is called only after
        // the tap that shows it.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so awaits can poll a list before it is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aTaskIsAssignedToExecutorsWithACopyADeadlineAndAReminder() throws Exception {
        Activity list = taskList();
        list.findViewById(R.id.nextIV).performClick();
        Activity add = Screens.next(list);
        add.findViewById(R.id.btn_summit).performClick();
        // Submitting with no executor must be refused; showedToast and the latest-toast check both
        // confirm it.
        assertTrue(ShadowToast.showedToast("请选择执行人"));
        assertEquals("请选择执行人", ShadowToast.getTextOfLatestToast());
        Screens.idle();

        // The copy chooser lists two people and both are checked; confirming it opens the task
        // form, which then shows both.
        Activity form = Screens.next(choose(add, R.id.img_addlook, 2, 0, 1));
        assertEquals(2, count(form.findViewById(R.id.recycle_look)));
        // The executor chooser lists three people, and checking the first puts one entry in
        // headerRlv.
        choose(form, R.id.img_add, 3, 0);
        assertEquals(1, count(form.findViewById(R.id.headerRlv)));
        // The date dialog is confirmed by its button text, so the deadline is expected to be
        // today's date in yyyy-MM-dd form.
        form.findViewById(R.id.rela).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) form.findViewById(R.id.time)).getText().toString());
        Screens.idle();
        form.findViewById(2131297605).performClick();
        // The btn3 option is chosen and confirmed with tv_ok, and the reminder text is expected to
        // read one day ahead.
        popup().findViewById(R.id.btn3).performClick();
        popup().findViewById(R.id.tv_ok).performClick();
        assertEquals("提前1天", ((TextView) form.findViewById(R.id.text_time_call)).getText().toString());
        ((RadioButton) form.findViewById(R.id.tv_app)).setChecked(true);
        RecyclerView media = form.findViewById(R.id.imageListRlv);
        // After one picture is picked, the media list is expected to hold two items.
        ProjectsTest.pickPicture(form, media);
        assertEquals(2, count(media));
        Screens.type(form, R.id.edit_thing, "核对瓷砖到货数量");
        Screens.idle();
        Screens.screenshot(form, "add_task");
        form.findViewById(R.id.btn_summit).performClick();
        Screens.awaitToast("任务已发布");
        // Publishing starts the task list again, where the new task is expected as the first of
        // three sent tasks.
        RecyclerView sent = tasks(Screens.next(form));
        Screens.await(() -> count(sent) == 3 && sent.getChildCount() > 0);
        assertEquals("核对瓷砖到货数量", ((TextView) sent.getChildAt(0).findViewById(R.id.task_name)).getText().toString());
    }

    @Test
    public void aSentTaskIsCommentedInItsDetailsAndSwitchedToFinished() throws Exception {
        Activity list = taskList();
        RecyclerView sent = tasks(list);
        // Two sent tasks are expected, and the first one is opened.
        Screens.await(() -> sent.getChildCount() == 2);
        sent.getChildAt(0).performClick();
        Activity detail = Screens.next(list);
        Screens.await(() -> "预约水电验收".contentEquals(((TextView) detail.findViewById(R.id.task_name)).getText()));
        // The comment is sent through the bottom dialog, and its list is then expected to hold the
        // one comment.
        detail.findViewById(R.id.img_msg).performClick();
        ProjectsTest.send(ProjectsTest.bottomDialog(detail, TaskCommentBottomDialog.class), "已约好周二");
        Screens.awaitToast("评论成功");
        RecyclerView comments = detail.findViewById(R.id.recycleComment);
        Screens.await(() -> count(comments) == 1);

        ((Switch) sent.getChildAt(0).findViewById(R.id.btn)).setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.awaitToast("任务已完成");
        // The finished task leaves the sent list, and btn2 on the outer page then switches to the
        // finished tasks.
        Screens.await(() -> count(sent) == 1);
        ViewPager outer = list.findViewById(R.id.viewpager);
        outer.getChildAt(outer.getCurrentItem()).findViewById(R.id.btn2).performClick();
        Screens.returnTo(list);
        RecyclerView finished = tasks(list);
        // tasks() is called again after the switch, because the visible inner page has changed.
        Screens.await(() -> count(finished) == 2 && finished.getChildCount() > 0);
        assertEquals("已完成", ((TextView) finished.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aMonthlyReportGoesToTheChosenReceiversLessTheOneRemoved() throws Exception {
        // The weekly log is reached from the daily log's title popup and has the same empty check
        // as the daily log.
        Activity week = logKind(R.id.weekRl);
        assertEquals(WeekLogActivity.class, week.getClass());
        week.findViewById(R.id.btn_summit).performClick();
        assertEquals("请输入已完成的工作", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        week.findViewById(R.id.titleTV).performClick();
        // Switching from weekly to monthly also finishes the weekly screen.
        popup().findViewById(R.id.monthRl).performClick();
        Activity month = Screens.next(week);
        assertEquals(MonthLogActivity.class, month.getClass());
        assertTrue(week.isFinishing());

        // Two of the three people are chosen, and the close button of the first chosen row then
        // removes that one.
        choose(month, R.id.img_add, 3, 0, 1);
        RecyclerView chosen = month.findViewById(R.id.headerRlv);
        Screens.await(() -> chosen.getChildCount() == 2);
        chosen.getChildAt(0).findViewById(R.id.close).performClick();
        Screens.await(() -> count(chosen) == 1);
        Screens.type(month, R.id.edit_workfinish, "完成五个项目验收");
        Screens.type(month, R.id.edit_work_unfinish, "一个项目待结算");
        Screens.type(month, R.id.edit_work_talk, "需要财务对账");
        month.findViewById(R.id.btn_summit).performClick();
        Screens.awaitToast("日志已提交");
        // Submitting opens the log list, which shows the two daily reports first.
        Activity logs = Screens.next(month);
        RecyclerView list = logs.findViewById(R.id.recycle);
        Screens.await(() -> count(list) == 2); // the daily reports, shown first
        logs.findViewById(R.id.img_botpull1).performClick();
        // After the filter is switched to monthly, the submitted report is found through the
        // adapter's data and its finish_work field.
        popup().findViewById(R.id.monthRl).performClick();
        Screens.await(() -> count(list) == 2 && list.getChildCount() > 0
                && "完成五个项目验收".equals(((LogListAdapter) list.getAdapter()).getDatas().get(0).getFinish_work()));
        Screens.screenshot(logs, "month_logs");
    }

    @Test
    public void bothChosenReceiversOfADailyLogAreRemovedOneAfterTheOther() throws Exception {
        Activity write = Screens.next(ProjectsTest.fromWebPage("工作日志"));
        choose(write, R.id.img_add, 3, 0, 1);
        RecyclerView chosen = write.findViewById(R.id.headerRlv);
        Screens.await(() -> chosen.getChildCount() == 2);
        // Rows are looked up by adapter position, and the second close waits for a holder at
        // position 0, so it taps the remaining row after it is rebound.
        chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close).performClick();
        Screens.await(() -> count(chosen) == 1 && chosen.findViewHolderForAdapterPosition(0) != null);
        chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close).performClick();
        Screens.await(() -> count(chosen) == 0);
    }

    @Test
    public void bothChosenReceiversOfAWeeklyReportAreRemovedOneAfterTheOther() throws Exception {
        Activity week = logKind(R.id.weekRl);
        choose(week, R.id.img_add, 3, 0, 1);
        RecyclerView chosen = week.findViewById(R.id.headerRlv);
        Screens.await(() -> chosen.getChildCount() == 2);
        // The same removal on the weekly log, here looked up by child index and waiting until one
        // child is laid out.
        chosen.getChildAt(0).findViewById(R.id.close).performClick();
        Screens.await(() -> count(chosen) == 1 && chosen.getChildCount() == 1);
        chosen.getChildAt(0).findViewById(R.id.close).performClick();
        Screens.await(() -> count(chosen) == 0);
    }

    @Test
    public void aVisitRecordNamesTheVisitedCustomerAndIsListedWithTheVisits() throws Exception {
        // The visit record is refused without a receiver, which is the same check as the task
        // executor.
        Activity visit = logKind(R.id.lookedRl);
        visit.findViewById(R.id.btn_summit).performClick();
        assertTrue(ShadowToast.showedToast("请选择接收人"));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        Screens.idle();

        // The second of the two visited people is checked, and confirming opens the record form.
        Activity form = Screens.next(choose(visit, R.id.img_addlook, 2, 1));
        Screens.type(form, R.id.edit_thing, "回访灯具采购");
        Screens.type(form, R.id.edit_result, "确认下单");
        choose(form, R.id.img_add, 3, 0);
        form.findViewById(R.id.btn_summit).performClick();
        Screens.awaitToast("拜访记录已提交");
        Activity logs = Screens.next(form);
        RecyclerView list = logs.findViewById(R.id.recycle);
        Screens.await(() -> count(list) == 2); // the daily reports, shown first
        logs.findViewById(R.id.img_botpull1).performClick();
        popup().findViewById(R.id.lookedRl).performClick();
        // The visit filter is expected to list three records, with the new one first.
        Screens.await(() -> count(list) == 3);
        assertEquals("赵经理", ((LookedAdapter) list.getAdapter()).getDatas().get(0).getObject()); // by name, not id
    }

    @Test
    public void aReceiverAddedFromTheChooserIsListedAndTheBookDeletesOne() throws Exception {
        Activity write = Screens.next(ProjectsTest.fromWebPage("工作日志"));
        write.findViewById(R.id.img_add).performClick();
        Activity chooser = Screens.next(write);
        chooser.findViewById(R.id.nextIV).performClick();
        Activity person = Screens.next(chooser);
        // Saving without a name must be refused before a name and phone number are entered.
        person.findViewById(R.id.btn_summit).performClick();
        assertEquals("请输入添加人姓名", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        Screens.type(person, R.id.edit_name, "钱会计");
        Screens.type(person, R.id.edit_phone, "13800000005");
        person.findViewById(R.id.btn_summit).performClick();
        Screens.awaitToast("保存成功");
        // After saving, the chooser is started again, and it lists four people: the three from
        // before and the one added.
        RecyclerView people = Screens.next(person).findViewById(R.id.recyclerView);
        Screens.await(() -> count(people) == 4);

        // Only the editor that it opens itself starts the address book; it is opened directly.
        Activity book = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyBookActivity.class));
        RecyclerView rows = book.findViewById(R.id.bookRV);
        Screens.await(() -> count(rows) == 4 && rows.getChildCount() > 0);
        // Deleting the first entry of the address book drops it from four rows to three.
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        Screens.awaitToast("删除成功");
        Screens.await(() -> count(rows) == 3);
    }

    @Test
    public void theSentTasksAreListedAndOneOpensItsDetails() throws Exception {
        Activity page = ProjectsTest.fromWebPage("任务");
        Activity screen = Screens.next(page);
        // The task label of the bridge is expected to start TaskActivity, whose sent list shows
        // two tasks.
        assertEquals(TaskActivity.class, screen.getClass());
        RecyclerView sent = tasks(screen);
        Screens.await(() -> sent.getChildCount() == 2);
        assertEquals("预约水电验收", ((TextView) sent.getChildAt(0).findViewById(R.id.task_name)).getText().toString());
        Screens.screenshot(screen, "tasks");

        // Tapping the first sent task opens TaskDetailActivity.
        sent.getChildAt(0).performClick();
        Activity detail = Screens.next(screen);
        assertEquals(TaskDetailActivity.class, detail.getClass());
    }

    @Test
    public void aDailyLogWithAReceiverIsSubmittedAndTheLogsOpen() throws Exception {
        Activity page = ProjectsTest.fromWebPage("工作日志");
        Activity write = Screens.next(page);
        assertEquals(WriteLogActivity.class, write.getClass());
        // An empty submit must be refused and must not finish the screen.
        write.findViewById(R.id.btn_summit).performClick();
        assertEquals("请输入已完成的工作", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        assertFalse(write.isFinishing());

        write.findViewById(R.id.img_add).performClick();
        Activity receivers = Screens.next(write);
        assertEquals(AddLogReceiverActivity.class, receivers.getClass());
        RecyclerView people = receivers.findViewById(R.id.recyclerView);
        Screens.await(() -> count(people) == 3 && people.getChildCount() > 0);
        ((CheckBox) people.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        receivers.findViewById(R.id.btn_summit).performClick();
        Screens.idle();
        RecyclerView chosen = write.findViewById(R.id.headerRlv);
        assertEquals(1, chosen.getAdapter().getItemCount());

        Screens.type(write, R.id.edit_workfinish, "完成报价单");
        Screens.type(write, R.id.edit_work_unfinish, "合同待签");
        Screens.type(write, R.id.edit_work_talk, "需要法务审阅");
        write.findViewById(R.id.btn_summit).performClick();
        // The screen finishing is awaited before the toast, and the log list that follows is
        // expected to hold three logs.
        Screens.await(write::isFinishing);
        Screens.awaitToast("日志已提交");
        Activity logs = Screens.next(write);
        assertEquals(LookLogActivity.class, logs.getClass());
        RecyclerView list = logs.findViewById(R.id.recycle);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theReceiverChooserFilteredToColleaguesListsOnlyThem() throws Exception {
        Activity write = Screens.next(ProjectsTest.fromWebPage("工作日志"));
        write.findViewById(R.id.img_add).performClick();
        Activity chooser = Screens.next(write);
        RecyclerView people = chooser.findViewById(R.id.recyclerView);
        Screens.await(() -> count(people) == 3);
        // The text view opens a filter popup; choosing btn1 narrows the three people to one,
        // checked by name.
        chooser.findViewById(R.id.text).performClick();
        popup().findViewById(R.id.btn1).performClick();
        Screens.await(() -> count(people) == 1 && people.getChildCount() == 1);
        assertEquals("王设计", ((TextView) people.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
