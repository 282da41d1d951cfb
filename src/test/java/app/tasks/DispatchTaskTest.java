/*
 * Checks that running a DispatchTask built from a wn around a DispatchTarget delivers code 7 and
 * the payload to that target, recorded once as "7 payload".
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.wn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatchTaskTest {

    @Test
    public void runHandsTheCodeAndPayloadToTheTarget() {
        List<String> received = new ArrayList<>();
        DispatchTarget target = (code, payload) -> received.add(code + " " + payload);
        new DispatchTask(new wn(target), 7, "payload").run();
        assertEquals(List.of("7 payload"), received);
    }
}
