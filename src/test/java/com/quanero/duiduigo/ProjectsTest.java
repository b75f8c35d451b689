package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.ChooseProPersonActivity;
import com.quanero.duiduigo.ui.activity.CreateProgrammActivity;
import com.quanero.duiduigo.ui.activity.ProgrammActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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

    /** From the launcher to 我的, 我的报表, whose page calls Top.goProject(type). */
    static Activity fromWebPage(int type) throws Exception {
        Activity main = Screens.myPage();
        main.findViewById(R.id.reportLl).performClick();
        ShopWebViewActivity page = (ShopWebViewActivity) Screens.next(main);
        Object top = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Top");
        top.getClass().getMethod("goProject", int.class).invoke(top, type);
        return page;
    }

    private static RecyclerView list(Activity projects) {
        ViewPager pager = projects.findViewById(R.id.viewpager);
        return (RecyclerView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.contentRlv);
    }

    private static String name(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.nameTv)).getText().toString();
    }

    @Test
    public void aProjectCreatedFromTheWebPageWithAMemberTopsTheRefreshedList() throws Exception {
        Activity page = fromWebPage(1);
        Activity create = Screens.next(page);
        Activity projects = Screens.next(page);
        assertEquals(ProgrammActivity.class, projects.getClass());
        assertEquals(CreateProgrammActivity.class, create.getClass());
        RecyclerView current = list(projects);
        Screens.await(() -> current.getChildCount() == 2);
        assertEquals("门店翻新项目", name(current, 0));
        Screens.screenshot(projects, "projects");

        ShadowDialog.getLatestDialog().dismiss();
        create.findViewById(R.id.publishBtn).performClick();
        Screens.awaitToast("请输入您的项目名称");
        Screens.idle();
        Screens.type(create, R.id.proNameTv, "仓库改造项目");
        Screens.type(create, R.id.beizhuEt, "旧仓库改为办公区。");
        ((TextView) create.findViewById(R.id.endTimeTv)).setText("2030-06-30");
        Screens.type(create, R.id.jiangeEt, "7");
        create.findViewById(R.id.publishBtn).performClick();
        Screens.await(create::isFinishing);

        Activity members = Screens.next(create);
        assertEquals(ChooseProPersonActivity.class, members.getClass());
        Screens.type(members, R.id.phoneEt, "13800000009");
        members.findViewById(R.id.searchTv).performClick();
        Screens.awaitToast("该手机号未注册");
        Screens.type(members, R.id.phoneEt, "13800000002");
        members.findViewById(R.id.searchTv).performClick();
        TextView name = members.findViewById(R.id.nameEt);
        Screens.await(() -> "李师傅".contentEquals(name.getText()));
        members.findViewById(R.id.addTv).performClick();
        RecyclerView people = members.findViewById(R.id.personRlv);
        Screens.await(() -> people.getAdapter().getItemCount() == 2);
        members.findViewById(R.id.nextTV).performClick();

        Screens.await(() -> current.getAdapter().getItemCount() == 3 && "仓库改造项目".equals(name(current, 0)));
    }

    @Test
    public void archivingMovesAProjectToTheArchiveTab() throws Exception {
        Activity projects = Screens.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProgrammActivity.class));
        RecyclerView current = list(projects);
        Screens.await(() -> current.getChildCount() == 2);
        current.getChildAt(0).findViewById(R.id.proSpeedLoockTv).performClick();
        Screens.await(() -> current.getAdapter().getItemCount() == 1);
        ((ViewPager) projects.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.idle();
        RecyclerView archived = list(projects);
        Screens.await(() -> archived.getAdapter() != null && archived.getAdapter().getItemCount() == 2);
        Screens.idle();
        assertEquals("门店翻新项目", name(archived, 0));
        assertEquals("移除存档", ((TextView) archived.getChildAt(0).findViewById(R.id.proSpeedLoockTv)).getText().toString());
    }
}
