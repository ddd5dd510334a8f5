/*
 * Stand-in for the privacy-dialog library (outside code): what the dialog tells its caller.
 */
package com.zy.privacy;

public interface IPrivacyDialogDelegate {
    void onAgreeButtonClicked();

    void onExitButtonClicked();
}
