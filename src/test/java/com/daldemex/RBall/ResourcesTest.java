/*
 * Robolectric tests that load the app's real resources through the application context and check
 * them. Every field of both R classes must resolve to a resource of the matching type and name.
 * The tests also check the app label, theme, icons, service flags, the translucent theme's window
 * attributes, and the root element of file_paths. The context and Resources fields are made again
 * for each test instance and only read by the tests.
 */
package com.daldemex.RBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsOwnResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.daldemex.RBall.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // R fields are static, so a null receiver reads the id.
                    int id = f.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // Entry names with dots appear in R with underscores, so a style named
                    // UnityThemeSelector.Translucent matches field UnityThemeSelector_Translucent
                    // only after this replace.
                    assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void applicationTakesItsLabelThemeAndImages() {
        assertEquals("RBall", context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        assertEquals(R.style.UnityThemeSelector, context.getApplicationInfo().theme);
        assertNotNull(context.getDrawable(R.mipmap.app_icon));
        assertNotNull(context.getDrawable(R.mipmap.app_icon_round));
        assertNotNull(context.getDrawable(R.drawable.app_banner));
    }

    @Test
    public void servicesSettingsAreSet() {
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
    }

    @Test
    public void translucentThemeGivesATranslucentWindow() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.UnityThemeSelector_Translucent, true);
        TypedArray window = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowNoTitle});
        // Indices follow the order of the attribute array above, and the false default makes an
        // unset attribute fail.
        assertTrue(window.getBoolean(0, false));
        assertTrue(window.getBoolean(1, false));
    }

    @Test
    public void filePathsIsAPathsDocument() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.file_paths);
        // Skips the document start and whitespace until the first element, which must be the root
        // tag.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
    }
}
