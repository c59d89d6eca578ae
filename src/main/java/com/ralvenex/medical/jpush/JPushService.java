/*
 * Empty subclass of the push SDK's common service, adding no behavior.
 */
package com.ralvenex.medical.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
