/*
 * Robolectric tests of TicketOperationActivity, the invoice title form, in its add and edit modes,
 * each signed in during the @Before method. One test reaches the form from the order confirmation
 * screen; the others start it directly through ticketScreen with an OperationType and a Ticket.
 * Each test fills the six inputs listed in FIELDS and presses nextTV. It then checks the toast,
 * whether the screen finished, and in one case the backend through ApiClient, using request maps
 * built by invoice().
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quanero.duiduigo.model.Ticket;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.TicketOperationActivity;
import com.quanero.duiduigo.ui.activity.TicketOperationActivity.OperationType;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invoice details: adding a title, editing one, and what the form and the backend refuse. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * The six form inputs in the order the tests fill them; the values array in the first test
     * lines up with it index by index.
     */
    private static final int[] FIELDS = {R.id.et_company, R.id.et_code, R.id.et_address, R.id.et_mobile,
            R.id.et_bank_name, R.id.et_bank_num};

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * Starts the form with the extras it reads, type and ticket; the add test passes a null
     * ticket.
     */
    private static Activity ticketScreen(OperationType type, Ticket ticket) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketOperationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ticket", ticket);
        return Screens.start(intent);
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Builds a request map for the invoice API calls: id may be null for an add, company varies,
     * and idnumber is fixed.
     */
    private static Map<String, Object> invoice(Object id, String company) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("company", company);
        map.put("idnumber", "91110000123456789X");
        return map;
    }

    @Test
    public void anInvoiceTitleAddedFromTheOrderConfirmationIsKeptByTheBackend() throws Exception {
        Activity confirm = GoodsOrderJobTest.confirmScreen();
        confirm.findViewById(R.id.ticketTv).performClick();
        // peekNextStartedActivityForResult leaves the intent queued, so Screens.next can still
        // start it; the form is opened for result with request code 3.
        assertEquals(3, org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivityForResult().requestCode);
        Activity screen = Screens.next(confirm);
        assertEquals(TicketOperationActivity.class, screen.getClass());
        String[] values = {"某某科技有限公司", "91110000123456789X", "北京市朝阳区", "01012345678", "工商银行", "6222000011112222"};
        for (int k = 0; k < FIELDS.length; k++) {
            field(screen, FIELDS[k]).setText(values[k]);
        }
        screen.findViewById(R.id.nextTV).performClick();
        // The screen finishes itself after a successful save, so its finishing marks the request
        // as done.
        Screens.await(screen::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Editing invoice 1 through the API returns code 1, showing that the backend kept the
        // title the form added.
        assertEquals(1, Screens.call(ApiClient.getApi().invoiceedit(invoice(1, "某某科技有限公司"))).getCode());
    }

    @Test
    public void anEditedInvoiceIsShownFilledInAndSaved() throws Exception {
        // Adds an invoice through the API first so that id 1 exists; the Ticket built below
        // mirrors its fields.
        Screens.call(ApiClient.getApi().invoiceadd(invoice(null, "旧公司")));
        Ticket ticket = new Ticket();
        ticket.setId(1);
        ticket.setCompany("旧公司");
        ticket.setIdnumber("91110000123456789X");
        ticket.setAddress("北京市朝阳区");
        ticket.setPhone("01012345678");
        ticket.setBankname("工商银行");
        ticket.setBankaccount("6222000011112222");
        Activity screen = ticketScreen(OperationType.TYPE_EDIT, ticket);
        // Edit mode fills the inputs from the passed ticket.
        assertEquals("旧公司", field(screen, R.id.et_company).getText().toString());
        assertEquals("6222000011112222", field(screen, R.id.et_bank_num).getText().toString());

        field(screen, R.id.et_company).setText("新公司");
        screen.findViewById(R.id.nextTV).performClick();
        Screens.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAnInvoiceTheBackendDoesNotHoldShowsItsMessageAndStays() throws Exception {
        Ticket ticket = new Ticket();
        ticket.setId(99);
        Activity screen = ticketScreen(OperationType.TYPE_EDIT, ticket);
        // Every input gets "1" so the form's own checks pass and the edit reaches the backend,
        // which does not hold id 99.
        for (int id : FIELDS) {
            field(screen, id).setText("1");
        }
        screen.findViewById(R.id.nextTV).performClick();
        Screens.await(() -> "发票信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theFirstEmptyFieldIsAskedForAndNothingIsSent() {
        Activity screen = ticketScreen(OperationType.TYPE_ADD, null);
        field(screen, R.id.et_company).setText("某某科技有限公司");
        screen.findViewById(R.id.nextTV).performClick();
        // With only the company filled, the first empty input is the tax code. Its prompt appears
        // at once without any await, since nothing is sent.
        assertEquals("请输入纳税识别码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
