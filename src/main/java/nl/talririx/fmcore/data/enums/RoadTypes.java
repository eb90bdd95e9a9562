/*
 * Maps a road-type code, one of the int constants 0 to 13, and a country code to Android colour
 * resource ids for background, border, text and dotted colours. Each method handles E (2) first
 * and, except getDottedColorResource, NUMBERED (8), whatever the country. After that it branches
 * on the Netherlands, Belgium and other countries through UserCountries. Types not named in a
 * branch get that branch's default colour.
 */
package nl.talririx.fmcore.data.enums;

import app.config2.ReportCache;

import rge.tech.usuarios.R;

public final class RoadTypes {
   public static final int A = 0;
   public static final int N = 1;
   public static final int E = 2;
   public static final int R = 3;
   public static final int B = 4;
   public static final int S = 5;
   public static final int OTHER = 6;
   public static final int OTHER_DASH = 7;
   public static final int NUMBERED = 8;
   public static final int M = 9;
   public static final int I = 10;
   public static final int L = 11;
   public static final int D = 12;
   public static final int K = 13;
   /**
    * The constructor is private and every method is static, so callers use RoadTypes.getXxx
    * directly and need no instance.
    */
   public static final RoadTypes INSTANCE = new RoadTypes();

   private RoadTypes() {
   }

   public static final int getBackgroundColorResource(int roadType, int countryCode) {
      if (roadType == 2) {
         return rge.tech.usuarios.R.color.road_type_e;
      } else if (roadType == 8) {
         return rge.tech.usuarios.R.color.road_type_a_be;
      } else {
         int colorRes;
         if (UserCountries.isNetherlands(countryCode)) {
            colorRes = rge.tech.usuarios.R.color.road_type_default_nl;
            // Cases 0 and 7 return at once, and case 1 sets the N colour and falls through to
            // default, which returns it; e.g. roadType 1 gives road_type_n_nl, roadType 5 keeps
            // road_type_default_nl.
            switch(roadType) {
            case 0:
            case 7:
               colorRes = rge.tech.usuarios.R.color.road_type_a_nl;
               return colorRes;
            case 1:
               colorRes = rge.tech.usuarios.R.color.road_type_n_nl;
            default:
               return colorRes;
            }
         } else if (UserCountries.isBelgium(countryCode)) {
            colorRes = rge.tech.usuarios.R.color.road_type_default_be;
            // Cases 0 and 3 set the colour and fall through to default, so A (0) and R (3) give
            // road_type_a_be and every other type road_type_default_be.
            switch(roadType) {
            case 0:
            case 3:
               colorRes = rge.tech.usuarios.R.color.road_type_a_be;
            default:
               return colorRes;
            }
         } else {
            // Outside the Netherlands and Belgium only B (4) in Germany differs, getting
            // road_type_n_nl; roadType 4 with any other country gives road_type_default.
            return UserCountries.isGermany(countryCode) && roadType == 4 ? rge.tech.usuarios.R.color.road_type_n_nl : rge.tech.usuarios.R.color.road_type_default;
         }
      }
   }

   public static final int getBorderColorResource(int roadType, int countryCode) {
      if (roadType == 2) {
         return android.R.color.transparent;
      } else if (roadType == 8) {
         return rge.tech.usuarios.R.color.road_type_b_border_be;
      } else if (UserCountries.isNetherlands(countryCode)) {
         return android.R.color.transparent;
      } else if (UserCountries.isBelgium(countryCode)) {
         int colorRes = android.R.color.transparent;
         // Falls through as in the background method: A (0) and R (3) get road_type_a_border_be,
         // all other types stay transparent.
         switch(roadType) {
         case 0:
         case 3:
            colorRes = rge.tech.usuarios.R.color.road_type_a_border_be;
         default:
            return colorRes;
         }
      } else {
         // Other countries get road_type_b_border_be, except B (4) in Germany, which is
         // transparent to match its background.
         return UserCountries.isGermany(countryCode) && roadType == 4 ? android.R.color.transparent : rge.tech.usuarios.R.color.road_type_b_border_be;
      }
   }

   public static final int getTextColorResource(int roadType, int countryCode) {
      if (roadType == 2) {
         // Reads the static ReportCache.isReported flag at call time, so the same arguments can
         // return different colours between calls.
         return ReportCache.isReported ? rge.tech.usuarios.R.color.fm_black : rge.tech.usuarios.R.color.road_type_e_text;
      } else if (roadType == 8) {
         return rge.tech.usuarios.R.color.road_type_a_text_be;
      } else {
         int colorRes;
         if (UserCountries.isNetherlands(countryCode)) {
            // Each case returns directly, with no fall-through: 0 and 7 use road_type_a_text_nl, 1
            // uses road_type_n_text_nl, and the rest use road_type_urban_text.
            switch(roadType) {
            case 0:
            case 7:
               colorRes = rge.tech.usuarios.R.color.road_type_a_text_nl;
               return colorRes;
            case 1:
               colorRes = rge.tech.usuarios.R.color.road_type_n_text_nl;
               return colorRes;
            default:
               colorRes = rge.tech.usuarios.R.color.road_type_urban_text;
               return colorRes;
            }
         } else if (UserCountries.isBelgium(countryCode)) {
            switch(roadType) {
            case 0:
            case 3:
               colorRes = rge.tech.usuarios.R.color.road_type_a_text_be;
               return colorRes;
            default:
               colorRes = rge.tech.usuarios.R.color.road_type_urban_text;
               return colorRes;
            }
         } else {
            // Every other country, Germany included, uses road_type_b_text_be; unlike background
            // and border there is no case for B in Germany.
            return rge.tech.usuarios.R.color.road_type_b_text_be;
         }
      }
   }

   public static final int getDottedColorResource(int roadType, int countryCode) {
      // NUMBERED (8) has no early case here, so in the Netherlands or Belgium it gets
      // road_type_urban_background and elsewhere road_type_b_text_be.
      if (roadType == 2) {
         return rge.tech.usuarios.R.color.road_type_e;
      } else if (UserCountries.isNetherlands(countryCode)) {
         switch(roadType) {
         case 0:
         case 7:
            return rge.tech.usuarios.R.color.road_type_a_nl;
         case 1:
            return rge.tech.usuarios.R.color.road_type_n_nl;
         default:
            return rge.tech.usuarios.R.color.road_type_urban_background;
         }
      } else if (UserCountries.isBelgium(countryCode)) {
         switch(roadType) {
         case 0:
         case 3:
            return rge.tech.usuarios.R.color.road_type_a_be;
         default:
            return rge.tech.usuarios.R.color.road_type_urban_background;
         }
      } else {
         return rge.tech.usuarios.R.color.road_type_b_text_be;
      }
   }
}
