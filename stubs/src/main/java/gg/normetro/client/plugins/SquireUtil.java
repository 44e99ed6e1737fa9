// Stand-in for the framework's SquireUtil: marks a plug-in built on the task framework.
package gg.normetro.client.plugins;

public @interface SquireUtil {
}
