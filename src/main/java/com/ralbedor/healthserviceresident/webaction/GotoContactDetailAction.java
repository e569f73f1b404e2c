/*
 * Opens the contact detail screen from a web page screen, passing the stored contact's IM id as
 * the "account" extra when a contact was set beforehand.
 */
package com.ralbedor.healthserviceresident.webaction;

import android.content.Intent;

import com.ralbedor.healthserviceresident.activity.ContactDetailDataActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.vo.ContactData;

public class GotoContactDetailAction implements WebViewActivity.WebAction {

    /**
     * Set before doAction runs; if it is still null, the intent carries no account extra.
     */
    private ContactData contactData;

    public void setContactData(ContactData contactData) {
        this.contactData = contactData;
    }

    @Override
    public void doAction(WebViewActivity webViewActivity) {
        Intent intent = new Intent();
        if (contactData != null) {
            intent.putExtra("account", contactData.getIM_ID());
        }
        intent.setClass(webViewActivity, ContactDetailDataActivity.class);
        // If the detail screen is already in the task, the activities above it are removed and it
        // is reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        webViewActivity.startActivity(intent);
    }
}
