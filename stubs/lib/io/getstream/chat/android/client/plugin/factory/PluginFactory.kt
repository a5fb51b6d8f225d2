// Stands for Stream Chat's PluginFactory: something added to the client at build time.
package io.getstream.chat.android.client.plugin.factory

interface PluginFactory
