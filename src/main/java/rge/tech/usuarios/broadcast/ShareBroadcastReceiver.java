/*
 * Turns a completed share into a backend POST: it reads the user and contest ids from the
 * broadcast extras, maps the chosen target component to an index in a fixed list of network names,
 * and queues the three values on AppController's Volley request queue.
 */
package rge.tech.usuarios.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;

import java.util.HashMap;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.tasks.CustomVolleyRequest;

public class ShareBroadcastReceiver extends BroadcastReceiver {

    private void sendShareRequest(final String userId, final String concursoId, final String medioId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "share");

        params.put("usuario", userId);
        params.put("concurso", "" + concursoId);
        params.put("medio", "" + medioId);

        // The success and error listeners receive this receiver instance.
        CustomVolleyRequest shareRequest = new CustomVolleyRequest(Request.Method.POST,
                "https://api.app-backend.example/V4/usuario/compartir/", params,
                new ShareSuccessListener(this), new ShareErrorListener( this ));
        AppController.getInstance().getRequestQueue().add(shareRequest);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These defaults are sent unchanged when the matching extra is absent.
        String userId = "";
        String concursoId = "";
        int tipoCompartir = 0;

        // Any extra whose key is neither id is taken as the chosen target and cast to
        // ComponentName.
        for (String key : intent.getExtras().keySet()) {
            Log.d(ShareBroadcastReceiver.class.getSimpleName(), key + " : " + intent.getExtras().get(key));
            if (key.equalsIgnoreCase( "concursoId" )) {
                concursoId = intent.getExtras().getString( key );
            } else if (key.equalsIgnoreCase( "userId" )) {
                userId = intent.getExtras().getString( key );
            }  else {
                String tipoMedio = ((ComponentName)intent.getExtras().get( key )).toString();
                String[] redes = {
                        "Desconocido",
                        "facebook",
                        "twitter",
                        "whatsapp",
                        "google",
                        "telegram",
                        "line",
                        "tencent",
                        "instagram",
                        "snapchat",
                };

                // The first name found in the lowercased component string sets the index, so a
                // component containing "twitter" gives 1. With no match the index keeps its
                // earlier value, which starts at 0.
                for (int i=0; i < redes.length; i++) {
                    if (tipoMedio.toLowerCase().contains( redes[i] )) {
                        tipoCompartir = i;
                        break;
                    }
                }
            }
        }
        // The network index is sent as a decimal string, for example "3".
        sendShareRequest( userId, concursoId, tipoCompartir+"" );
    }
}
