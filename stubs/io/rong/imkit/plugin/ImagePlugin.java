/* Stand-in for RongCloud IMKit (io.rong.imkit): the "send a picture" plugin; nothing to upload to here. */
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
