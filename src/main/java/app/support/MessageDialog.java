/*
 * Stores the title and message in the fragment's arguments Bundle, and onCreateDialog reads them
 * back, so the dialog can be rebuilt from those arguments when the fragment is re-created.
 */
package app.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A message with an OK button. Its dialog is an android.app.AlertDialog, so a caller may change
 * the message while it shows.
 */
public class MessageDialog extends DialogFragment {
  private static final String TITLE = "title";
  private static final String MESSAGE = "message";

  public static MessageDialog newInstance(String title, String message) {
    Bundle args = new Bundle();
    args.putString(TITLE, title);
    args.putString(MESSAGE, message);
    MessageDialog dialog = new MessageDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The OK button has a null listener, so pressing it only closes the dialog.
    return new AlertDialog.Builder(requireActivity())
        .setTitle(requireArguments().getString(TITLE))
        .setMessage(requireArguments().getString(MESSAGE))
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
