#!/bin/sh
# Stand-in for the app's REST server (not the real one): compiles it and starts it on 127.0.0.1.
# Usage: stubs/standin/server/start.sh [port]    (default 8080; 0 = any free port). GSON_JAR overrides the Gson jar.
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}
out=${TMPDIR:-/tmp}/bounty-standin-server
mkdir -p "$out"
javac --release 17 -d "$out" -cp "$gson" "$here"/*.java
exec java -Dbounty.server.seed="$here/seed.json" -cp "$out:$gson" standin.server.BountyServer "${1:-8080}"
