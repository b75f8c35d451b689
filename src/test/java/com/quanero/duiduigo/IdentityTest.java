package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.EnterpriseActivity;
import com.quanero.duiduigo.ui.activity.ProviderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Identity verification: a user without it sends the personal form with ID photos from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {

    @Before
    public void signedInAsUnverifiedUser() throws Exception {
        Screens.server();
        Screens.newProcess();
        Map<String, Object> login = new HashMap<>();
        login.put("mobile", "13800000003");
        login.put("password", "123456");
        Session.getSession().setUserLogin(Screens.call(ApiClient.getApi().login(login)).getData());
    }

    private static void pick(Activity form, int id) throws Exception {
        Screens.idle();
        form.findViewById(id).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void thePersonalFormNeedsPhotosThenIsVerified() throws Exception {
        Activity main = Screens.myPage();
        main.findViewById(R.id.realNameLl).performClick();
        Activity identity = Screens.next(main);
        assertTrue(identity instanceof ProviderActivity);
        TextView personal = identity.findViewById(R.id.tv_geren);
        Screens.await(() -> "去认证".contentEquals(personal.getText()));
        personal.performClick();
        Activity form = Screens.next(identity);
        assertTrue(form instanceof EnterpriseActivity);

        Screens.type(form, R.id.tv_name, "王设计");
        Screens.type(form, R.id.et_sfzhao, "310101199202023456");
        form.findViewById(R.id.rl_btn).performClick();
        Screens.awaitToast("请上传您的身份证件");

        pick(form, R.id.businessR);
        pick(form, R.id.business);
        Screens.screenshot(form, "identity-personal");
        Screens.idle();
        form.findViewById(R.id.rl_btn).performClick();
        Screens.awaitToast("认证资料已提交");

        Screens.returnTo(identity);
        Screens.await(() -> "已认证".contentEquals(personal.getText()));
        String face = Screens.call(ApiClient.getApi().authInfo()).getData().getCard_face();
        assertTrue(face, face.contains("user/resource/photo/3/"));
    }
}
