/* The native side of myNDK: writes input events to the touch device /dev/input/event<n>. */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <string.h>
#include <sys/time.h>
#include <unistd.h>
#include <linux/input.h>

static int fd = -1;

JNIEXPORT jint JNICALL Java_com_wellelin_shake2ingress_system_myNDK_OpenDev(JNIEnv *env, jobject obj, jint n)
{
	char path[64];
	snprintf(path, sizeof(path), "/dev/input/event%d", n);
	fd = open(path, O_WRONLY | O_APPEND);
	return fd;
}

/* The callers pass type, code and value. */
JNIEXPORT jint JNICALL Java_com_wellelin_shake2ingress_system_myNDK_intSendEvent(JNIEnv *env, jobject obj, jint type, jint code, jlong value)
{
	struct input_event event;
	memset(&event, 0, sizeof(event));
	gettimeofday(&event.time, NULL);
	event.type = type;
	event.code = code;
	event.value = value;
	return write(fd, &event, sizeof(event));
}

JNIEXPORT jint JNICALL Java_com_wellelin_shake2ingress_system_myNDK_RemoveDev(JNIEnv *env, jobject obj, jint n)
{
	int result = close(fd);
	fd = -1;
	return result;
}
