package host;

import app.config.ConfigLaunchTask;
import app.lazy.SingletonHolder;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import standin.config.ConfigServer;
import standin.whatsnew.WhatsNewConfigServer;
import standin.firmware.FirmwareServer;

/**
 * The host's app config back end: on a device the config server is up before the app starts, and the app asks it for
 * the config as it starts (ConfigLaunchTask, a launch task of TalririxApplication.onCreate). Robolectric creates the
 * application before a test's own code runs, so the config stand-in is started here, before each test's application
 * is created (a Robolectric plugin, named in META-INF/services), at the addresses R.string.url_config(_dev) name, and
 * so is the what's-new config server (R.string.url_whats_new_config; a test publishes to it in its @BeforeClass). Each
 * application is a fresh process's, so it gets a fresh config task (a process-wide singleton) that downloads the
 * config anew.
 */
public class ConfigBackEnd implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()));
            for (String name : new String[]{"url_config", "url_config_dev"}) {
                Matcher url = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(strings);
                if (url.find()) ConfigServer.start(url.group(1));
            }
            Matcher whatsNew = Pattern.compile("<string name=\"url_whats_new_config\">([^<]*)</string>").matcher(strings);
            if (whatsNew.find()) WhatsNewConfigServer.start(whatsNew.group(1));
            // the devices' firmware server, which the config task asks too (BleDeviceUpdater.checkForFirmwareUpdates)
            Matcher firmware = Pattern.compile("<string name=\"url_firmware_update\">([^<]*)</string>").matcher(strings);
            if (firmware.find()) FirmwareServer.start(firmware.group(1));
            // the speed-camera update back end, which the start-up's DatabaseLaunchTask asks (cameras added in a test's @BeforeClass)
            Matcher cams = Pattern.compile("<string name=\"url_speedcam_update(?:_dev)?\"[^>]*>([^<]*)</string>").matcher(new String(Files.readAllBytes(new File("src/main/res/values/strings_map.xml").toPath())));
            while (cams.find()) standin.speedcam.SpeedCamUpdateServer.start(cams.group(1));
            SingletonHolder<ConfigLaunchTask> factory = ConfigLaunchTask.Companion.getFACTORY();
            Field instance = SingletonHolder.class.getDeclaredField("singletonInstance");
            Field creator = SingletonHolder.class.getDeclaredField("creator");
            instance.setAccessible(true);
            creator.setAccessible(true);
            instance.set(factory, null);
            creator.set(factory, (Function1<android.content.Context, ConfigLaunchTask>) ConfigLaunchTask::new);
        } catch (Exception e) {
            throw new IllegalStateException("the config stand-in did not start", e);
        }
    }
}
