/*
 * Declares a remote-command utility class that has no members.
 */
package com.selberex.warehouseapp.remotecommand;

public class RemoteCommandUtils {
}
