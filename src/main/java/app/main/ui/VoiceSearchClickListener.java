package app.main.ui;

import android.view.View;

import androidx.compose.foundation.contextmenu.h_2;

import async.CoroutineLauncher;
import databinding.BottomSheetSearchHeaderBinding;
import app.permissions.PermissionChecker;
import speech.ListeningTimeout;
import speech.SpeechPermissionCallback;
import speech.SpeechRecognitionListener;
import speech.SpeechResultHandler;
import speech.SpeechToTextManager;

import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Microphone-or-clear button of the search row. The query it checks is fixed when the listener is
 * created, not read from the live field.
 */
public final class VoiceSearchClickListener implements View.OnClickListener {
    public final BottomSheetSearchHeaderBinding binding;
    public final String query;
    public final SpeechToTextManager speechHelper;

    public VoiceSearchClickListener(String query, BottomSheetSearchHeaderBinding binding, SpeechToTextManager speechHelper) {
        this.query = query;
        this.binding = binding;
        this.speechHelper = speechHelper;
    }

    // With text present the button clears it, otherwise it starts voice input
    @Override
    public final void onClick(View view) {
        if (this.query.length() <= 0) {
            SpeechToTextManager speechHelper = this.speechHelper;
            // The recognition listener is set before startListening, so results of this session go
            // to these handlers.
            speechHelper.getSpeechRecognizer().setRecognitionListener(new SpeechRecognitionListener(new SpeechResultHandler(speechHelper), new h_2(speechHelper, 4)));
            PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
            MainActivity activity = speechHelper.activity;
            // Without RECORD_AUDIO, listening does not start here; the permission callback takes
            // over.
            if (permissionChecker.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
                speechHelper.getSpeechRecognizer().startListening(speechHelper.recognizerIntent);
                // Observers are told that listening has started right after startListening.
                speechHelper.onListeningChanged.invoke(Boolean.TRUE);
                ListeningTimeout listeningTimeout = new ListeningTimeout(speechHelper, null);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The timeout job is stored on the helper.
                speechHelper.timeoutJob = CoroutineLauncher.launch(kotlinx.coroutines.Dispatchers.getMain(), listeningTimeout);
            } else {
                permissionChecker.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, new SpeechPermissionCallback(speechHelper));
            }
        } else {
            // Clearing the field also fires the text watcher, which then sees an empty query.
            this.binding.search.setText("");
        }
    }
}
