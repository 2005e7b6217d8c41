// Stand-in for Minecraft's screen element: anything a screen holds as a child.
package net.minecraft;

public interface class_364 {
}
