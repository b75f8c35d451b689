/*
 * Robolectric tests of identity verification, each signed in as 13800000003 in the @Before method.
 * Each test goes from the mine tab to ProviderActivity and opens one verification form. As the
 * asserts show, the personal entry opens EnterpriseActivity and the company entry opens
 * PersonalActivity. The form must refuse to submit until pictures are added through
 * Screens.pickPicture. The test then returns to ProviderActivity, waits for the entry's label to
 * change, and checks the stored photo path through ApiClient's authInfo.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.EnterpriseActivity;
import com.quanero.duiduigo.ui.activity.PersonalActivity;
import com.quanero.duiduigo.ui.activity.ProviderActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Identity verification: a user without it sends the personal form with ID photos from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {

    @Before
    public void signedInAsUnverifiedUser() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn("13800000003");
    }

    @Test
    public void thePersonalFormNeedsPhotosThenIsVerified() throws Exception {
        Activity main = Screens.myPage();
        main.findViewById(R.id.realNameLl).performClick();
        Activity identity = Screens.next(main);
        assertTrue(identity instanceof ProviderActivity);
        TextView personal = identity.findViewById(R.id.tv_geren);
        // The label shows a status that loads later, so the click waits until it reads 去认证.
        Screens.await(() -> "去认证".contentEquals(personal.getText()));
        personal.performClick();
        Activity form = Screens.next(identity);
        assertTrue(form instanceof EnterpriseActivity);

        Screens.type(form, R.id.tv_name, "王设计");
        Screens.type(form, R.id.et_sfzhao, "310101199202023456");
        form.findViewById(R.id.rl_btn).performClick();
        // A name and ID number alone are refused; the personal form needs both pictures, businessR
        // and business.
        Screens.awaitToast("请上传您的身份证件");

        Screens.pickPicture(form, R.id.businessR);
        Screens.pickPicture(form, R.id.business);
        Screens.idle();
        Screens.screenshot(form, "identity-personal");
        form.findViewById(R.id.rl_btn).performClick();
        Screens.awaitToast("认证资料已提交");

        Screens.returnTo(identity);
        Screens.await(() -> "已认证".contentEquals(personal.getText()));
        String face = Screens.call(ApiClient.getApi().authInfo()).getData().getCard_face();
        // The stored path is passed as the assertion message, so a failure prints it.
        assertTrue(face, face.contains("user/resource/photo/3/"));
    }

    @Test
    public void theCompanyFormNeedsItsLicenceThenMyPageOpensTheShopApplication() throws Exception {
        Activity main = Screens.myPage();
        // Session data must be loaded before mineRl is tapped. For an unverified user that tap
        // shows a dialog first, and its okBT leads on to ProviderActivity.
        Screens.await(() -> Session.getSession().getUserInfo() != null && Session.getSession().getBaseConfig() != null);
        main.findViewById(R.id.mineRl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Activity identity = Screens.next(main);
        assertTrue(identity instanceof ProviderActivity);
        TextView company = identity.findViewById(R.id.tv_qiye);
        Screens.await(() -> "去认证".contentEquals(company.getText()));
        company.performClick();
        Activity form = Screens.next(identity);
        assertTrue(form instanceof PersonalActivity);

        Screens.type(form, R.id.tv_businessname, "青橙设计工作室");
        Screens.type(form, R.id.et_sfzno, "91310000MA1K000001");
        Screens.idle();
        form.findViewById(R.id.rl_btn).performClick();
        // The company form asks only for the licence picture, businessR.
        Screens.awaitToast("请选择营业执照");
        Screens.pickPicture(form, R.id.businessR);
        Screens.idle();
        Screens.screenshot(form, "identity-company");
        form.findViewById(R.id.rl_btn).performClick();
        Screens.awaitToast("认证资料已提交");

        Screens.returnTo(identity);
        Screens.await(() -> "已认证".contentEquals(company.getText()));
        // Once the company is verified, the personal entry is hidden.
        assertEquals(View.GONE, identity.findViewById(R.id.tv_geren).getVisibility());
        Screens.idle();
        company.performClick();
        // Tapping an already verified entry only shows a toast and starts nothing.
        assertEquals("您已认证成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String licence = Screens.call(ApiClient.getApi().authInfo()).getData().getBus_license();
        assertTrue(licence, licence.contains("user/resource/photo/3/"));

        Screens.returnTo(main);
        // After returning, the session's user info must report is_auth 1. The same mineRl tap then
        // skips the dialog and opens ShopWebViewActivity.
        Screens.await(() -> Session.getSession().getUserInfo().getIs_auth() == 1);
        main.findViewById(R.id.mineRl).performClick();
        assertTrue(Screens.awaitNext(main) instanceof ShopWebViewActivity);
    }
}
