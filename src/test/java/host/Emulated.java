package host;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.microemu.Injected;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.classloader.MIDletClassLoaderConfig;
import org.microemu.app.util.DeviceEntry;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.app.util.MIDletThread;
import org.microemu.app.util.MIDletTimer;
import org.microemu.app.util.MIDletTimerTask;
import org.microemu.device.j2se.J2SEDevice;

// Runs a test class the way MicroEmulator runs the suite: a headless device with an in-memory record
// store, and the suite's classes loaded (and rewritten) by the emulator's MIDlet class loader.
public class Emulated extends BlockJUnit4ClassRunner {
	/**
	 * One loader serves every test class in the run, so the emulator is set up only once, and
	 * statics of the loaded classes carry over from test to test.
	 */
	private static MIDletClassLoader loader;

	public Emulated(Class test) throws Exception {
		super(load(test));
	}

	/**
	 * Synchronized so that runners built at the same time still make only one loader.
	 */
	private static synchronized Class load(Class test) throws Exception {
		if (loader == null) {
			// The emulator sits in a private field of Headless, so it is read by reflection from a
			// fresh Headless.
			Field field = Headless.class.getDeclaredField("emulator");
			field.setAccessible(true);
			Common emulator = (Common) field.get(new Headless());
			List args = new ArrayList();
			args.add("--rms");
			args.add("memory");
			// "--rms memory" keeps record stores in memory for the run.
			emulator.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
			// the parent hands out classes but not their files, so that only the suite's are rewritten
			loader = new MIDletClassLoader(new ClassLoader(Emulated.class.getClassLoader()) {
				public URL getResource(String name) {
					return name.endsWith(".class") ? null : super.getResource(name);
				}
			});
			MIDletClassLoaderConfig config = new MIDletClassLoaderConfig();
			config.setDelegationType("delegating");
			loader.configure(config, true);
			// These four classes are loaded as they are, not rewritten.
			loader.disableClassPreporcessing(Injected.class);
			loader.disableClassPreporcessing(MIDletThread.class);
			loader.disableClassPreporcessing(MIDletTimer.class);
			loader.disableClassPreporcessing(MIDletTimerTask.class);
			// The paths are relative to the working directory, so the run must start where target/
			// lies; main classes are added before test classes.
			loader.addURL(new File("target/classes").toURI().toURL());
			loader.addURL(new File("target/test-classes").toURI().toURL());
			// Resource lookups made through MIDletResourceLoader also go through this loader.
			MIDletResourceLoader.classLoader = loader;
		}
		// JUnit runs the class from this loader, not the one it was given, so the test code runs
		// rewritten.
		return loader.loadClass(test.getName());
	}

	// Waits up to ten seconds for the log to hold these lines in this order, then clears the log.
	public static void expect(String[] expected) throws InterruptedException {
		// At most 500 polls 20 ms apart, about ten seconds.
		for (int wait = 0; wait < 500; wait++) {
			// Vector methods lock the vector itself, so holding its lock keeps other threads from
			// adding lines during the scan.
			synchronized (Log.lines) {
				int found = 0;
				// Matches in order, with other lines allowed between: for example, a log of "a, x,
				// b" satisfies "a, b" but not "b, a".
				for (int i = 0; i < Log.lines.size() && found < expected.length; i++) {
					if (Log.lines.elementAt(i).equals(expected[found])) {
						found++;
					}
				}
				if (found == expected.length) {
					// Lines between or after the matches are dropped too, so the next expect sees
					// only lines logged from here on.
					Log.lines.removeAllElements();
					return;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("log " + Log.lines + " lacks " + java.util.Arrays.asList(expected));
	}
}
