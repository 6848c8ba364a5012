#!/usr/bin/env bash
# Starts or stops the server stand-in (Server.java) on https://127.0.0.1:$PORT/.
#   bash stubs/server/run.sh start   makes a self-signed certificate for 127.0.0.1 (keytool), the
#                                    trust store the app's JVM reads (pom.xml argLine), compiles
#                                    and starts the server, and waits until it answers
#   bash stubs/server/run.sh stop    stops the server it started, by its pid
# Splash's routes are settings (README), read from the environment at the start: APP_STATUS (1),
# APP_VERSION (the v1-v3 it offers, 5.5), MAINTENANCE (0) and MAINTENANCE_MSG; they go to
# $DIR/settings.properties, which the server reads at each config request.
# Everything it makes goes to target/stub-server/.
set -euo pipefail
cd "$(dirname "$0")/../.."
PORT=8443
PASS=changeit
DIR=target/stub-server
PID_FILE=$DIR/server.pid

stop() {
  if [ -f "$PID_FILE" ]; then
    kill "$(cat "$PID_FILE")" 2>/dev/null || true
    rm -f "$PID_FILE"
  fi
}

case "${1:-}" in
  start)
    stop
    mkdir -p "$DIR/classes"
    rm -f "$DIR/server.p12" "$DIR/server.cer" "$DIR/truststore.p12"
    keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 30 -dname CN=127.0.0.1 \
      -ext SAN=IP:127.0.0.1,DNS:localhost -keystore "$DIR/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" 2>/dev/null
    keytool -exportcert -rfc -alias stand-in -keystore "$DIR/server.p12" -storepass "$PASS" -file "$DIR/server.cer" 2>/dev/null
    keytool -importcert -noprompt -alias stand-in -file "$DIR/server.cer" -keystore "$DIR/truststore.p12" \
      -storetype PKCS12 -storepass "$PASS" 2>/dev/null
    javac -d "$DIR/classes" stubs/server/Server.java
    env | grep -E '^(APP_STATUS|APP_VERSION|MAINTENANCE|MAINTENANCE_MSG)=' >"$DIR/settings.properties" || true
    FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf
    [ -f "$FONT" ] || FONT=$(ls src/main/assets/fonts/*.ttf | head -n 1)
    java -Djava.awt.headless=true -cp "$DIR/classes" Server "$PORT" "$DIR/server.p12" "$PASS" "$DIR" "$FONT" \
      >"$DIR/server.log" 2>&1 &
    echo $! >"$PID_FILE"
    for _ in $(seq 1 100); do
      if grep -q "Server stand-in on" "$DIR/server.log"; then
        cat "$DIR/server.log"
        exit 0
      fi
      if ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
        cat "$DIR/server.log" >&2
        rm -f "$PID_FILE"
        exit 1
      fi
      sleep 0.1
    done
    echo "server stand-in did not start" >&2
    stop
    exit 1
    ;;
  stop)
    stop
    ;;
  *)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
