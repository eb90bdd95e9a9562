package app.manager;

import android.content.Context;

import org.maplibre.android.LibraryLoader;

/**
 * Native library loading goes through r1.c_2, using the context stored at construction.
 */
public final class MapLibraryLoader extends LibraryLoader {
   @Override
   public final void load(String string) {
      new r1.c_2().b(this.context, string);
   }
   
   public final Context context;
   
   public MapLibraryLoader(Context context) {
      this.context = context;
   }
}
