package app.manager;

import android.content.Context;

import org.maplibre.android.LibraryLoader;

/**
 * Native library loading goes through ReLinker, using the context stored at construction.
 */
public final class MapLibraryLoader extends LibraryLoader {
   @Override
   public final void load(String string) {
      com.getkeepsafe.relinker.ReLinker.loadLibrary(this.context, string);
   }
   
   public final Context context;
   
   public MapLibraryLoader(Context context) {
      this.context = context;
   }
}
