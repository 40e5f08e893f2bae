#!/usr/bin/env bash
# Starts the app: the server replacement (stubs/MarsServer.java), then the app under Robolectric (AppLauncher),
# which prints what the start page shows and saves it as target/start-page.png; then stops the server.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/MarsServer.java 8321 & server=$!
trap 'kill $server' EXIT
mvn -B -q -f android-deps/pom.xml install
mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
