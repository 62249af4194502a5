/*
 * Inherits all its behavior from WBShareCallBackActivity and adds nothing of its own.
 */
package com.lordator.truck.custom.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
