package com.unity3d.android4unity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part and no more. It launches MainActivity (and so the manifest's
 * MyApplication), prints Android's log, makes each call of the calls file on the activity, and
 * then takes the activity through pause, stop and destroy.
 * <p>
 * mvn -q test -Dtest=UnityHost -Dcalls=FILE, one call a line: "SDKCall KEY PARAMS" or
 * "SDKCallWithRet KEY PARAMS" (PARAMS is the rest of the line, and may be empty).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String calls = System.getProperty("calls", "src/test/java/com/unity3d/android4unity/example.calls");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
			String[] call = line.trim().split(" ", 3);
			if (call.length < 2) {
				continue;
			}
			String params = call.length > 2 ? call[2] : "";
			System.out.println("> " + line.trim());
			if (call[0].equals("SDKCallWithRet")) {
				System.out.println("returns: \"" + activity.SDKCallWithRet(call[1], params) + "\"");
			} else if (call[0].equals("SDKCall")) {
				activity.SDKCall(call[1], params);
			} else {
				System.out.println("not a call: " + call[0]);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().stop().destroy();
	}
}
