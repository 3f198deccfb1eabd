// Stand-in for Minecraft's RegistryByteBuf: the bytes of a play packet.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 extends ByteArrayOutputStream {}
