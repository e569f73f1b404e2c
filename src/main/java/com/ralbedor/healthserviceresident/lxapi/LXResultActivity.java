/*
 * Result screen that takes all of its behaviour from the SDK's base result activity.
 */
package com.ralbedor.healthserviceresident.lxapi;

import com.talrivan.lxopensdk.activity.LXBaseResultActivity;

public class LXResultActivity extends LXBaseResultActivity {

}
