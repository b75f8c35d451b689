/*
 * Covers the project screens reached from the report web page: creating a project and choosing its
 * members, pinning, ending, leaving and archiving projects, searching by name, removing members
 * and evaluating, and adding progress entries with comments and an uploaded picture. fromWebPage
 * and projects navigate to the list, while list and name read the rows of the tab on show.
 * bottomDialog, send and pickPicture are package-visible helpers that drive the bottom dialogs,
 * their comment box and the media picker. Each test runs signed in, from the server set up in
 * @Before.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.ChooseProPersonActivity;
import com.quanero.duiduigo.ui.activity.CreateProgrammActivity;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.ProgrammActivity;
import com.quanero.duiduigo.ui.activity.ProgrammManageActivity;
import com.quanero.duiduigo.ui.activity.ProjectSpeedActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;
import com.quanero.duiduigo.ui.adapter.ProjectSpeedListAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Projects: the web page's project entry, creating one with its members, the list by tag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** From the launcher to 我的, 我的报表, and the page's button of that label (it calls Top.goProject). */
    static Activity fromWebPage(String button) throws Exception {
        Activity main = Screens.myPage();
        // The report button is not pressed until the session has its base config, so the page
        // opens with it loaded.
        Screens.await(() -> Session.getSession().getBaseConfig() != null);
        main.findViewById(R.id.reportLl).performClick();
        ShopWebViewActivity page = (ShopWebViewActivity) Screens.next(main);
        Screens.tapPage(page, button);
        return page;
    }

    /** The project list the web page opens under its create screen, which the user backs out of. */
    private static Activity projects() throws Exception {
        Activity page = fromWebPage("新建项目");
        // The button starts the create screen first and the list second, as the first test
        // asserts; popping the first intent here leaves the list for Screens.next.
        shadowOf(page).getNextStartedActivity();
        return Screens.next(page);
    }

    /** The view of the bottom dialog of that type showing over the screen. */
    static View bottomDialog(Activity screen, Class<?> type) {
        Screens.idle();
        // Idles first so a dialog fragment just shown is attached before the list is scanned; the
        // first fragment of the given type is taken.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test with the dialog type's name when no such fragment is showing.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Sends the text from a bottom comment box, as its keyboard's send key does. */
    static void send(View box, String text) {
        EditText field = box.findViewById(R.id.sendEt);
        field.setText(text);
        // onEditorAction with IME_ACTION_SEND reaches the field's editor action listener just as
        // the keyboard's send key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Adds a picture through the media grid's add button, the media dialog and the system picker. */
    static void pickPicture(Activity screen, RecyclerView grid) throws Exception {
        Screens.await(() -> grid.getChildCount() > 0);
        // The add button sits in the grid's last child, after any pictures picked already.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add).performClick();
        bottomDialog(screen, com.quanero.duiduigo.views.ChooseMediaDialog.class).findViewById(R.id.takePhotoTv).performClick();
        // The take-photo entry starts the picker for result; its intent is popped so the result
        // can be delivered back to it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        // Writes a few bytes to a real file in the cache directory so the returned Uri points at
        // something that exists.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Robolectric does not return the picker's result by itself, so it is delivered here as
        // RESULT_OK with the file's Uri as data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle();
    }

    private static RecyclerView list(Activity projects) {
        ViewPager pager = projects.findViewById(R.id.viewpager);
        // Takes the pager child at the current index as that tab's page, which holds only while
        // children stay in page order.
        return (RecyclerView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.contentRlv);
    }

    private static String name(RecyclerView list, int row) {
        // Creates a holder of view type 0 and binds the row into it, so any row's name can be read
        // even if it is not laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.nameTv)).getText().toString();
    }

    @Test
    public void aProjectCreatedFromTheWebPageWithAMemberTopsTheRefreshedList() throws Exception {
        Activity page = fromWebPage("新建项目");
        // The web page's button opens two screens, the create form first and the project list
        // second.
        Activity create = Screens.next(page);
        Activity projects = Screens.next(page);
        assertEquals(ProgrammActivity.class, projects.getClass());
        assertEquals(CreateProgrammActivity.class, create.getClass());
        RecyclerView current = list(projects);
        // The list starts with two projects, 门店翻新项目 on top.
        Screens.await(() -> current.getChildCount() == 2);
        assertEquals("门店翻新项目", name(current, 0));
        Screens.screenshot(projects, "projects");

        // The latest dialog is dismissed before the create form is used.
        ShadowDialog.getLatestDialog().dismiss();
        create.findViewById(R.id.publishBtn).performClick();
        // Publishing with no name is refused with a toast.
        Screens.awaitToast("请输入您的项目名称");
        Screens.idle();
        Screens.type(create, R.id.proNameTv, "仓库改造项目");
        Screens.type(create, R.id.beizhuEt, "旧仓库改为办公区。");
        ((TextView) create.findViewById(R.id.endTimeTv)).setText("2030-06-30");
        Screens.type(create, R.id.jiangeEt, "7");
        create.findViewById(R.id.publishBtn).performClick();
        // Publishing finishes the create screen and opens the member chooser from it.
        Screens.await(create::isFinishing);

        Activity members = Screens.next(create);
        assertEquals(ChooseProPersonActivity.class, members.getClass());
        Screens.type(members, R.id.phoneEt, "13800000009");
        members.findViewById(R.id.searchTv).performClick();
        // A number with no account is refused at search.
        Screens.awaitToast("该手机号未注册");
        Screens.type(members, R.id.phoneEt, "13800000002");
        members.findViewById(R.id.searchTv).performClick();
        TextView name = members.findViewById(R.id.nameEt);
        Screens.await(() -> "李师傅".contentEquals(name.getText()));
        members.findViewById(R.id.addTv).performClick();
        RecyclerView people = members.findViewById(R.id.personRlv);
        // After adding, the list is expected to hold two people: the one already there and the one
        // just found.
        Screens.await(() -> people.getAdapter().getItemCount() == 2);
        members.findViewById(R.id.nextTV).performClick();

        // The new project is expected on top of the refreshed list, making three.
        Screens.await(() -> current.getAdapter().getItemCount() == 3 && "仓库改造项目".equals(name(current, 0)));
    }

    @Test
    public void archivingMovesAProjectToTheArchiveTab() throws Exception {
        // Opens the project list directly, without the web page.
        Activity projects = Screens.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProgrammActivity.class));
        RecyclerView current = list(projects);
        ViewPager pager = projects.findViewById(R.id.viewpager);
        // Waits for both tabs: two current projects, both pager pages built and the archive tab's
        // first load holding one project.
        Screens.await(() -> current.getChildCount() == 2 && pager.getChildCount() == 2 // the archive's first answer is in
                && ((RecyclerView) pager.getChildAt(1).findViewById(R.id.contentRlv)).getAdapter().getItemCount() == 1);
        // The first card's proSpeedLoockTv button archives it, so the current tab drops to one and
        // the archive tab grows to two.
        current.getChildAt(0).findViewById(R.id.proSpeedLoockTv).performClick();
        Screens.await(() -> current.getAdapter().getItemCount() == 1);
        ((ViewPager) projects.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.idle();
        RecyclerView archived = list(projects);
        // The archive tab's adapter may not exist until that page is shown, hence the null check.
        Screens.await(() -> archived.getAdapter() != null && archived.getAdapter().getItemCount() == 2);
        Screens.idle();
        assertEquals("门店翻新项目", name(archived, 0));
        // The archived project goes to the top of the archive tab and its button now reads 移除存档.
        assertEquals("移除存档", ((TextView) archived.getChildAt(0).findViewById(R.id.proSpeedLoockTv)).getText().toString());
    }

    @Test
    public void aCardEndsOrLeavesItsProjectAndTheSearchFindsProjectsByName() throws Exception {
        Activity projects = projects();
        RecyclerView current = list(projects);
        Screens.await(() -> current.getChildCount() == 2);
        // Pinning the second card moves it to the top and shows its unpin icon.
        current.getChildAt(1).findViewById(R.id.img_ding).performClick();
        Screens.await(() -> "办公室装修项目".contentEquals(((TextView) current.getChildAt(0).findViewById(R.id.nameTv)).getText()));
        assertEquals(View.VISIBLE, current.getChildAt(0).findViewById(R.id.img_unding).getVisibility());

        current.getChildAt(0).findViewById(R.id.lookHtTv).performClick();
        // Confirming the dialog ends the top project, which then drops to second place with the
        // status 已结束.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Screens.awaitToast("项目已结束");
        Screens.await(() -> current.getChildCount() == 2
                && "已结束".contentEquals(((TextView) current.getChildAt(1).findViewById(R.id.shenheTv)).getText()));

        // The card now on top offers 退出项目 on the same button; confirming it removes the project,
        // leaving one.
        TextView leave = current.getChildAt(0).findViewById(R.id.lookHtTv);
        assertEquals("退出项目", leave.getText().toString());
        leave.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.awaitToast("已退出项目");
        Screens.await(() -> current.getAdapter().getItemCount() == 1);

        projects.findViewById(R.id.searchTV).performClick();
        Activity search = Screens.next(projects);
        EditText key = search.findViewById(R.id.titleSearchET);
        // An empty search key is refused at once.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        key.setText("品牌");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.contentRlv);
        // The keyword 品牌 is expected to match exactly one project.
        Screens.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("品牌升级项目", name(found, 0));
    }

    @Test
    public void theOwnerRemovesAMemberAndEvaluatesTheProject() throws Exception {
        Activity projects = projects();
        RecyclerView current = list(projects);
        Screens.await(() -> current.getChildCount() == 2);
        // The second card's manage button opens ProgrammManageActivity for that project.
        current.getChildAt(1).findViewById(R.id.proManageTv).performClick();
        Activity manage = Screens.next(projects);
        assertEquals(ProgrammManageActivity.class, manage.getClass());
        TextView members = manage.findViewById(R.id.proNameTv);
        // The member field joins names with 、; two are expected before any removal.
        Screens.await(() -> "测试用户、李师傅".contentEquals(members.getText()));
        manage.findViewById(R.id.publishBtn).performClick();
        // Publishing with no evaluation text is refused synchronously.
        assertEquals("请输入项目评价", ShadowToast.getTextOfLatestToast());
        Screens.idle();

        members.performClick();
        Activity people = Screens.next(manage);
        RecyclerView list = people.findViewById(R.id.personRlv);
        Screens.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.delBtnIv).performClick();
        // The first member, the project's creator, cannot be removed.
        Screens.awaitToast("不能移除项目创建者");
        list.getChildAt(1).findViewById(R.id.delBtnIv).performClick();
        // Removing the second member leaves one.
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        people.findViewById(R.id.backIV).performClick();
        // After the back press Screens.returnTo brings the manage screen back, and its member
        // field is expected to show only the name that remains.
        Screens.returnTo(manage);
        Screens.await(() -> "测试用户".contentEquals(members.getText()));

        Screens.type(manage, R.id.commetEt, "按期完工，质量好。");
        manage.findViewById(R.id.publishBtn).performClick();
        // A filled evaluation is published, and the manage screen finishes with a success toast.
        Screens.await(manage::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProgressEntryIsCommentedAndANewOneIsAddedWithAnUploadedPicture() throws Exception {
        Activity projects = projects();
        RecyclerView current = list(projects);
        Screens.await(() -> current.getChildCount() == 2);
        // Tapping the second card itself opens its progress entries.
        current.getChildAt(1).performClick();
        Activity speed = Screens.next(projects);
        assertEquals(ProjectSpeedActivity.class, speed.getClass());
        RecyclerView speeds = speed.findViewById(R.id.projectSpeedRlv);
        Screens.await(() -> speeds.getChildCount() == 1);
        Screens.screenshot(speed, "project_speed");
        speeds.getChildAt(0).findViewById(R.id.commentTv).performClick();
        // The comment button opens ProCommentBottomDialog, and the text goes out through its send
        // key.
        send(bottomDialog(speed, com.quanero.duiduigo.views.ProCommentBottomDialog.class), "注意吊顶工期");
        ProjectSpeedListAdapter adapter = (ProjectSpeedListAdapter) speeds.getAdapter();
        // The entry had one comment, so after sending its comment list should hold two.
        Screens.await(() -> adapter.getDatas().get(0).getComment_list().size() == 2);

        speed.findViewById(R.id.addSpeedTv).performClick();
        // Peeking keeps the intent queued so Screens.next can still open the add screen, while the
        // intent is kept to deliver that screen's result later.
        Intent opened = shadowOf(speed).peekNextStartedActivityForResult().intent;
        Activity add = Screens.next(speed);
        // Publishing is refused with a toast first for a missing description, then for missing
        // media.
        add.findViewById(R.id.addSpeedTv).performClick();
        assertEquals("请描述当前项目进度情况", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        Screens.type(add, R.id.speedDescEt, "吊顶完成。");
        add.findViewById(R.id.addSpeedTv).performClick();
        assertEquals("请选择进度图片或视频", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        pickPicture(add, add.findViewById(R.id.imageListRlv));
        // Publishing waits until the session's OssAuth is set, so the picked picture can be
        // uploaded.
        Screens.await(() -> Session.getSession().getOssAuth() != null);
        add.findViewById(R.id.addSpeedTv).performClick();
        Screens.await(add::isFinishing);
        // The add screen's result is handed back to the progress screen by hand, after which its
        // list is expected to reload.
        shadowOf(speed).receiveResult(opened, shadowOf(add).getResultCode(), null);
        Screens.await(() -> adapter.getDatas().size() == 2);
        ProjectSpeed.SpeedListBean added = adapter.getDatas().get(0);
        assertEquals("吊顶完成。", added.getContent());
        // The new entry sits at index 0 and its picture URL holds the photo path for user 1, so
        // the uploaded address was saved with it.
        assertEquals(true, added.getImgs().get(0).getUrl().contains("user/resource/photo/1/"));
    }
}
