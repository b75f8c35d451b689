/*
 * Checks that a verified user can reach the company settling-in form from the my page and submit
 * it. The @Before step signs in with its own phone number and posts a company verification
 * directly through the API with Screens.call, so the screens start from an already verified
 * account. The test clicks through the my page, the settling-in web page and the form, and fills
 * every field. It confirms the submission by reading the user's application list back from the
 * API.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.EnterpriseMoveActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Becoming a provider: a verified user's 我的 opens the settling-in page, whose button opens the company form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BecomeProviderTest {

    @Before
    public void signedInAndVerified() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn("13800000003");
        Map<String, Object> company = new HashMap<>(); // verified as the identity screens would leave it
        company.put("company_name", "青橙设计工作室");
        company.put("business_no", "91310000MA1K000001");
        company.put("bus_license", "user/resource/photo/3/licence.png");
        Screens.call(ApiClient.getApi().companyAuth(company));
    }

    @Test
    public void theCompanyFormFromTheSettlingInPageNeedsItsNameThenIsSubmitted() throws Exception {
        Activity main = Screens.myPage();
        // The mine row is clicked only after the session holds both the user info and the base
        // config.
        Screens.await(() -> Session.getSession().getUserInfo() != null && Session.getSession().getBaseConfig() != null);
        main.findViewById(R.id.mineRl).performClick();
        Screens.await(() -> { // a permission request, not a screen, is dropped
            Intent next = shadowOf(main).peekNextStartedActivity();
            // An intent without a component is removed by getNextStartedActivity, which returns
            // that same non-null intent, so this poll fails and the next one peeks at whatever
            // follows. The wait ends only on an intent that names a component.
            return next != null && (next.getComponent() != null || shadowOf(main).getNextStartedActivity() == null);
        });
        Activity page = Screens.next(main);
        assertTrue(page instanceof ShopWebViewActivity);
        Screens.tapPage(page, "申请入驻");
        Activity form = Screens.next(page);
        assertTrue(form instanceof EnterpriseMoveActivity);

        form.findViewById(R.id.tv_comment).performClick();
        // The empty form is refused first with the prompt for the company name, before any other
        // field is checked.
        Screens.awaitToast("请输入您的公司名称");

        // The fields take their values as the ids stand: chargePersonEt gets the phone number and
        // mobileEt gets the email address. That address is what getEmail returns on the stored
        // application.
        Screens.type(form, R.id.nameEt, "青橙设计工作室");
        Screens.type(form, R.id.bussinessEt, "王设计");
        Screens.type(form, R.id.chargePersonEt, "13800000003");
        Screens.type(form, R.id.mobileEt, "wang@example.com");
        Screens.type(form, R.id.addressET, "朝阳路1号");
        Screens.idle();
        form.findViewById(R.id.ll_select_city).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        // The first row of the province, city and district lists is clicked in turn, and together
        // these clicks must fill areaTv.
        for (int list : new int[]{R.id.provinceLv, R.id.cityLv, R.id.districtLv}) {
            ((ListView) area.findViewById(list)).performItemClick(null, 0, 0);
        }
        assertTrue(((TextView) form.findViewById(R.id.areaTv)).length() > 0);
        Screens.pickPicture(form, R.id.businessR);
        Screens.pickPicture(form, R.id.business);
        for (int row : new int[]{R.id.rl_cate, R.id.rl_categoods}) { // 美食特产, then 个体工商户
            Screens.idle();
            form.findViewById(row).performClick();
            // Each type dialog is awaited until it is showing and carries typeLv, since its first
            // row can only be clicked after that.
            Screens.await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.typeLv) != null);
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.typeLv)).performItemClick(null, 0, 0);
        }
        Screens.screenshot(form, "enterprise-move");
        Screens.idle();
        form.findViewById(R.id.tv_comment).performClick();
        Screens.awaitToast("提交成功，请等待审核");
        Map<String, Object> mine = new HashMap<>();
        mine.put("type", 1);
        // The list is fetched with type set to 1, and the application just submitted is expected
        // as its last element.
        List<ShopBean> applied = Screens.call(ApiClient.getApi().applyList(mine)).getData();
        ShopBean last = applied.get(applied.size() - 1);
        assertEquals("wang@example.com", last.getEmail());
        assertEquals("美食特产", last.service_name);
        assertEquals(0, last.getStatus()); // in review
    }
}
