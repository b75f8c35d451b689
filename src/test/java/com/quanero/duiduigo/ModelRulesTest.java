/*
 * Plain unit checks, without Robolectric, of two model rules: Programm's natural ordering, which
 * puts pinned projects before unpinned ones and later times first within each group, and the parse
 * methods of ServiceType and DemandType that turn status codes into values and labels.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;

import com.quanero.duiduigo.model.DemandType;
import com.quanero.duiduigo.model.Programm;
import com.quanero.duiduigo.model.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Rules the models hold for the lists: project pinning order and the status labels. */
public class ModelRulesTest {

    private static Programm programm(int top, long time) {
        Programm programm = new Programm();
        programm.setTop(top);
        programm.setTime(time);
        return programm;
    }

    @Test
    public void pinnedProjectsComeFirstThenTheLatest() {
        // Sorting (top, time) pairs (0,1), (1,2), (0,5), (1,9) must give (1,9), (1,2), (0,5),
        // (0,1): top 1 first, then time descending.
        Programm old = programm(0, 1), recent = programm(0, 5), pinnedOld = programm(1, 2), pinnedNew = programm(1, 9);
        List<Programm> list = new ArrayList<>(Arrays.asList(old, pinnedOld, recent, pinnedNew));
        Collections.sort(list);
        assertEquals(Arrays.asList(pinnedNew, pinnedOld, recent, old), list);
    }

    @Test
    public void statusCodesGiveTheirLabelsAndUnknownOnesFallBack() {
        assertEquals("待评价", ServiceType.parseServiceType(4).getValueStr());
        // 99 matches no code, so parseServiceType is expected to fall back to ALL.
        assertEquals(ServiceType.ALL, ServiceType.parseServiceType(99));
        assertEquals(DemandType.CANCELED, DemandType.parseDemandType(-1));
        assertEquals(DemandType.ACTIVE, DemandType.parseDemandType(1));
    }
}
