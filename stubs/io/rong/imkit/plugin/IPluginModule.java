/* Stand-in for RongCloud IMKit (io.rong.imkit): an item of the chat input's "more" panel; the stand-in screen shows none. */
package io.rong.imkit.plugin;

public interface IPluginModule {
}
