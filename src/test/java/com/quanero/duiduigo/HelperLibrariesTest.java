/*
 * Tests the helper library calls the app relies on. SharedPreferencesUtils keeps values across
 * instances, VertifyUtils.vertifyPhone rejects bad mobiles with a toast and StringUtils adds a ¥
 * prefix. SearchLabelAdapter binds its labels, reports the clicked position and item, and accepts
 * null data.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.ui.adapter.SearchLabelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvonia.api.utils.SharedPreferencesUtils;
import cn.ralvonia.api.utils.StringUtils;
import cn.ralvonia.api.utils.VertifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules of the maker's helper libraries that the forms, lists and the Session rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperLibrariesTest {

    @Test
    public void sharedPreferencesKeepStringsFlagsAndObjectsAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(context, "test");
        UserLogin login = new UserLogin();
        login.setUid("42");
        preferences.saveStringKey("s", "v");
        preferences.saveBooleanKey("b", false);
        preferences.saveObj("o", new ArrayList<>(Arrays.asList(login)));

        // A second instance on the same name "test" reads back what the first saved, so values
        // live in preferences and not in the instance.
        SharedPreferencesUtils again = new SharedPreferencesUtils(context, "test");
        assertEquals("v", again.loadStringKey("s", ""));
        assertFalse(again.loadBooleanKey("b", true));
        // A missing key returns the given default.
        assertTrue(again.loadBooleanKey("missing", true));
        // The saved list comes back with its element's fields, here uid 42.
        assertEquals("42", ((List<UserLogin>) again.getObj("o")).get(0).getUid());
        assertNull(again.getObj("missing"));

        // Saving null clears the key: a new instance reads null.
        again.saveObj("o", null);
        assertNull(new SharedPreferencesUtils(context, "test").getObj("o"));
    }

    @Test
    public void formChecksRefuseEmptyAndMalformedMobilesWithAMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty number is refused with 手机号不能为空.
        assertFalse(VertifyUtils.vertifyPhone(context, ""));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is refused with a different message.
        assertFalse(VertifyUtils.vertifyPhone(context, "2381234567"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(VertifyUtils.vertifyPhone(context, "13812345678"));

        assertEquals("¥12.50", StringUtils.formatPriceWithPrefix("12.50"));
        // An empty price becomes ¥0, not a bare ¥.
        assertEquals("¥0", StringUtils.formatPriceWithPrefix(""));
    }

    @Test
    public void commonAdapterBindsEachItemAndReportsTheClickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SearchLabelAdapter adapter = new SearchLabelAdapter(activity, R.layout.layout_search_label,
                new ArrayList<>(Arrays.asList("手机", "电脑", "相机")));
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            clicked.add(position);
            clicked.add(item);
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measures and lays out at a fixed 480 × 800, so the adapter creates and binds rows at
        // once without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // All three labels fit, so each has an attached row.
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("电脑", ((TextView) second.findViewById(R.id.labelTv)).getText().toString());
        second.performClick();
        // The listener gets the row's adapter position, 1, and its item.
        assertEquals(Arrays.asList(1, "电脑"), clicked);

        // Null data leaves zero items instead of failing.
        adapter.setDatas(null);
        assertEquals(0, adapter.getItemCount());
    }
}
