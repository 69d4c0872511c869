/*
 * Stand-in for the native library LoadDotNetAssembly (JNI host of .NET assemblies, not available here):
 * instead of loading the assembly named in the message, it answers with the UTF-8 payload itself,
 * returned as the assembly would return a .NET string: UTF-16LE with a byte order mark.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libLoadDotNetAssembly.so LoadDotNetAssembly.c
 */
#include <jni.h>
#include <stdlib.h>

static int put(unsigned char *o, int n, unsigned u) {
	o[n] = u & 0xff;
	o[n + 1] = u >> 8;
	return n + 2;
}

JNIEXPORT jbyteArray JNICALL Java_com_sap_b1i_interop_JNIWrapper_loadDotNetAssembly(JNIEnv *env, jclass cls, jbyteArray payload) {
	jsize len = (*env)->GetArrayLength(env, payload);
	unsigned char *in = (unsigned char *) (*env)->GetByteArrayElements(env, payload, NULL);
	unsigned char *out = malloc(4 * (size_t) len + 2);
	int i = 0, n = put(out, 0, 0xfeff);
	while (i < len) {
		unsigned c = in[i++], k = c >= 0xf0 ? 3 : c >= 0xe0 ? 2 : c >= 0xc0 ? 1 : 0;
		if (k)
			c &= 0x3f >> k;
		for (; k > 0 && i < len; k--)
			c = c << 6 | (in[i++] & 0x3f);
		if (c >= 0x10000) {
			n = put(out, n, 0xd800 | (c - 0x10000) >> 10);
			c = 0xdc00 | (c & 0x3ff);
		}
		n = put(out, n, c);
	}
	(*env)->ReleaseByteArrayElements(env, payload, (jbyte *) in, JNI_ABORT);
	jbyteArray ret = (*env)->NewByteArray(env, n);
	(*env)->SetByteArrayRegion(env, ret, 0, n, (jbyte *) out);
	free(out);
	return ret;
}
