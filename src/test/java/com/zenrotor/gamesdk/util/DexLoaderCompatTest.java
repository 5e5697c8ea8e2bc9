/*
 * Checks DexLoaderCompat's choice of where a plugin APK and its optimized dex folder live, faking
 * the device through Build.VERSION.SDK_INT and the manufacturer. When the code cache is needed,
 * the APK is copied there under huosdkv8 and copied again only when the source's length or
 * modification time differs; otherwise the given files are used. The real API level is restored
 * after each test because SDK_INT is a static field that later tests would see.
 */
package com.zenrotor.gamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DexLoaderCompatTest {
	private static final int SDK = Build.VERSION.SDK_INT;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void restoreSdk() {
		device(SDK, "robolectric");
	}

	private static void device(int sdk, String manufacturer) {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		ShadowBuild.setManufacturer(manufacturer);
	}

	private File apk(String text) throws IOException {
		File apk = new File(folder.getRoot(), "plugin.apk");
		// The resolver may leave this path read-only, so it is deleted before being rewritten.
		apk.delete();
		Files.write(apk.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return apk;
	}

	private static void assertReadOnly(File file) throws IOException {
		for (PosixFilePermission permission : Files.getPosixFilePermissions(file.toPath())) {
			// Fails on any permission such as OWNER_WRITE or GROUP_EXECUTE, so only read bits may
			// remain.
			assertFalse(permission.name(), permission.name().endsWith("WRITE") || permission.name().endsWith("EXECUTE"));
		}
	}

	private static String text(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void codeCacheIsNeededFromApi29AndOnXiaomiAtApi28() {
		// Each case is API level, manufacturer and expected answer: 29 needs it on any maker, 28
		// only on Xiaomi or REDMI, while a null maker at 28 or Xiaomi at 27 does not.
		Object[][] cases = {{29, "Samsung", true}, {28, "Xiaomi", true}, {28, "REDMI", true},
				{28, "Samsung", false}, {28, null, false}, {27, "Xiaomi", false}};
		for (Object[] each : cases) {
			device((Integer) each[0], (String) each[1]);
			assertEquals(each[0] + " " + each[1], each[2], DexLoaderCompat.requiresCodeCacheDexPath());
		}
	}

	@Test
	public void aMissingApkIsRefused() {
		// A null file, a directory and a file that does not exist must each throw IOException.
		for (File apk : new File[] {null, folder.getRoot(), new File(folder.getRoot(), "none.apk")}) {
			try {
				DexLoaderCompat.resolvePluginApkForLoad(context, apk);
				fail(String.valueOf(apk));
			} catch (IOException expected) {
			}
		}
	}

	@Test
	public void theCodeCacheCopyIsKeptUntilTheSourceChanges() throws IOException {
		File source = apk("version 1");
		source.setLastModified(1_000_000_000L);
		File copy = DexLoaderCompat.resolvePluginApkForLoad(context, source);
		assertEquals(new File(context.getCodeCacheDir(), "huosdkv8/apk/plugin.apk"), copy);
		assertEquals(source.length(), copy.length());
		assertEquals(source.lastModified(), copy.lastModified());
		assertReadOnly(copy);

		// Same length (9 bytes) and same time but new content: the copy is kept, so only length
		// and time are compared.
		Files.write(copy.toPath(), "VERSION 1".getBytes(StandardCharsets.UTF_8));
		copy.setLastModified(source.lastModified());
		DexLoaderCompat.resolvePluginApkForLoad(context, source);
		assertEquals("VERSION 1", text(copy));

		// "version 10" is one byte longer at the same time, so the copy is replaced.
		source = apk("version 10");
		source.setLastModified(1_000_000_000L);
		DexLoaderCompat.resolvePluginApkForLoad(context, source);
		assertEquals("version 10", text(copy));

		// The same 10-byte length with a later time also brings a new copy, which takes over the
		// source's time.
		source = apk("version 11");
		source.setLastModified(1_000_010_000L);
		DexLoaderCompat.resolvePluginApkForLoad(context, source);
		assertEquals("version 11", text(copy));
		assertEquals(1_000_010_000L, copy.lastModified());
	}

	@Test
	public void withoutCodeCacheTheSourceIsUsed() throws IOException {
		device(27, "Xiaomi");
		File source = apk("version 1");
		// At API 27 the source itself is returned and made read-only, and the legacy folder is
		// created and used.
		assertEquals(source, DexLoaderCompat.resolvePluginApkForLoad(context, source));
		assertReadOnly(source);
		File legacy = new File(folder.getRoot(), "legacy/optimized");
		assertEquals(legacy, DexLoaderCompat.resolveOptimizedDir(context, legacy));
		assertTrue(legacy.isDirectory());
	}

	@Test
	public void optimizedDirIsInTheCodeCache() {
		// At the runner's own API level, the given legacy folder is ignored.
		File dir = DexLoaderCompat.resolveOptimizedDir(context, new File(folder.getRoot(), "legacy"));
		assertEquals(new File(context.getCodeCacheDir(), "huosdkv8/optimized"), dir);
		assertTrue(dir.isDirectory());
	}
}
