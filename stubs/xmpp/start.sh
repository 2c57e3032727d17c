#!/usr/bin/env bash
# Starts the messenger's XMPP server (prosody, config prosody.cfg.lua beside this script) in the
# background for a run folder and waits until its c2s port answers.
#   stubs/xmpp/start.sh [RUN_DIR]     (default: $PROSODY_RUN_DIR, else /tmp/xmpp-run)
# Prints "started PID", or "running PID" when a server started by this script already serves the
# port (its run folder is named in /tmp/xmpp-15222.rundir); exit 1 when it cannot start.
set -u
here="$(cd "$(dirname "$0")" && pwd)"
port=15222
marker="/tmp/xmpp-$port.rundir"
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }

if answers; then
    active="$(cat "$marker" 2>/dev/null)"
    if [ -n "$active" ] && [ -f "$active/prosody.pid" ] && kill -0 "$(cat "$active/prosody.pid")" 2>/dev/null; then
        echo "running $(cat "$active/prosody.pid")"
        exit 0
    fi
    echo "port $port is taken by another process" >&2
    exit 1
fi
run_dir="${1:-${PROSODY_RUN_DIR:-/tmp/xmpp-run}}"
mkdir -p "$run_dir/data" "$run_dir/certs"
run_dir="$(cd "$run_dir" && pwd)"
PROSODY_RUN_DIR="$run_dir" setsid prosody -F --config "$here/prosody.cfg.lua" \
    >"$run_dir/prosody.out" 2>&1 </dev/null &
pid=$!
echo "$pid" >"$run_dir/prosody.pid"
for _ in $(seq 1 100); do
    if answers; then
        echo "$run_dir" >"$marker"
        echo "started $pid"
        exit 0
    fi
    kill -0 "$pid" 2>/dev/null || break
    sleep 0.1
done
echo "prosody did not start; see $run_dir/prosody.out and $run_dir/prosody.err" >&2
exit 1
