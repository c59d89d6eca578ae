/* Stand-in for RongCloud IMKit (io.rong.imkit): the "send a file" plugin; nothing to upload to here. */
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
