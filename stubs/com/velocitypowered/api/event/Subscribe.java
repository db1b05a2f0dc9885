// Stand-in for the Velocity API.
package com.velocitypowered.api.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
