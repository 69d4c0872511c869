#!/bin/sh
# Starts and stops the integration server in Tomcat 9 (catalina.base = tomcat/, conf/server.xml).
#   tomcat/bin/xcl.sh start|run|stop
# Environment: XCL_HTTP_PORT (8080), XCL_SHUTDOWN_PORT (8005), XCL_BUILD (build dir, /tmp/xcl-build), XCL_OPTS (JVM options).
# start builds the classes and the class path first and runs Catalina in the background (log tomcat/logs/catalina.out);
# run does the same in the foreground; stop sends SHUTDOWN to the shutdown port.
cd "$(dirname "$0")/../.." || exit 1
B=${XCL_BUILD:-/tmp/xcl-build}
T=$(pwd)/tomcat
if [ "$1" != stop ]; then
	mvn -q -DbuildDir="$B" compile dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile="$B/cp.txt" || exit 1
fi
mkdir -p "$T/logs"
set -- "$1" java $XCL_OPTS -cp "$B/classes:$(cat "$B/cp.txt")" -Dcatalina.base="$T" -Dcatalina.home="$T" -Djava.library.path="$B/native" \
	-Dxcl.http.port="${XCL_HTTP_PORT:-8080}" -Dxcl.shutdown.port="${XCL_SHUTDOWN_PORT:-8005}" \
	--add-exports java.xml/com.sun.org.apache.xerces.internal.jaxp=ALL-UNNAMED \
	--add-exports java.xml/com.sun.org.apache.xalan.internal.xsltc.trax=ALL-UNNAMED \
	--add-exports java.xml/com.sun.org.apache.xml.internal.serializer=ALL-UNNAMED \
	org.apache.catalina.startup.Bootstrap
case "$1" in
	start) shift; nohup "$@" start > "$T/logs/catalina.out" 2>&1 & echo $! > "$T/logs/xcl.pid" ;;
	run) shift; exec "$@" start ;;
	stop) shift; "$@" stop ;;
	*) echo "usage: $0 start|run|stop"; exit 2 ;;
esac
