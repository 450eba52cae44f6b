/*
 * Walks each nested class of R by reflection and checks each field against the resource table. For
 * each field, the reported type name and entry name must match, and the value is loaded for the
 * types handled in the switch. Every field visited is counted, and the total is pinned at 282.
 */
package com.zaldefen.appu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdOfRNamesItsPackagedResourceAndLoads() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // A null target works here because R's fields are static.
        int id = field.getInt(null);
        String name = field.getName();
        String where = typeName + "/" + name;
        assertEquals(where, typeName, res.getResourceTypeName(id));
        // Style names are compared with underscores turned into dots; for example, field
        // Theme_App_SplashScreen must have entry name Theme.App.SplashScreen.
        assertEquals(where, typeName.equals("style") ? name.replace('_', '.') : name,
            res.getResourceEntryName(id));
        switch (typeName) {
          case "color":
            // The color and integer lookups assert nothing; they pass as long as the call does not
            // throw.
            res.getColor(id, null);
            break;
          case "drawable":
          case "mipmap":
            assertNotNull(where, res.getDrawable(id, null));
            break;
          case "integer":
            res.getInteger(id);
            break;
          case "string":
            assertNotNull(where, res.getString(id));
            break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              assertNotNull(where, in);
            }
            break;
          // Other types are checked only by their type and entry names.
          default:
            break;
        }
        count++;
      }
    }
    assertEquals(282, count);
  }
}
