package com.dalnevia.cmldy.utils;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GLES2 helpers shared by the camera filters: off-screen frame buffers, textures, programs and
 * vertex buffers. Every call but {@link #buffer} must run on the GL thread.
 */
public class EasyGlUtils {

    /** Binds the frame buffer and attaches the texture as its colour target. */
    public static void bindFrameTexture(int frameBufferId, int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        // Mip level 0. The texture needs storage (see genTexturesWithParameter) for the frame
        // buffer to be complete.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
    }

    /** Draws to the screen again. */
    public static void unBindFrameBuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Creates size empty width x height textures of the given format, linear and clamped. */
    public static void genTexturesWithParameter(int size, int[] textures, int start, int glFormat, int width, int height) {
        // textures must have room for indices start to start + size - 1.
        GLES20.glGenTextures(size, textures, start);
        for (int i = start; i < start + size; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Null data allocates storage without uploading anything. GLES2 requires the internal
            // and external formats to be equal.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, glFormat, width, height, 0, glFormat, GLES20.GL_UNSIGNED_BYTE, null);
            // GLES2 allows non-power-of-two textures only with clamped wrapping and no mipmaps,
            // which these settings satisfy.
            useTexParameter(GLES20.GL_TEXTURE_2D);
        }
        // Unbound so that later texture calls cannot change the last texture made here.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public static void useTexParameter(int target) {
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /** Compiles and links a program; a shader that does not compile throws with its log. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // 0 is GL_FALSE, meaning the link failed.
        if (status[0] == 0) {
            throw new RuntimeException("link: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            throw new RuntimeException("compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    public static FloatBuffer buffer(float[] values) {
        // 4 bytes per float. The buffer is direct and in native order because GL reads the memory
        // outside the Java heap.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is reset to 0 so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
