#!/usr/bin/env bash
# Starts the messenger's XMPP server (prosody, config prosody.cfg.lua beside this script) in the
# background for a run folder and waits until its c2s port answers.
#   stubs/xmpp/start.sh [RUN_DIR]     (default: $PROSODY_RUN_DIR, else /tmp/xmpp-run)
# Prints "started PID" or "running PID" (already up for this run folder); exit 1 when it cannot start.
set -u
here="$(cd "$(dirname "$0")" && pwd)"
run_dir="${1:-${PROSODY_RUN_DIR:-/tmp/xmpp-run}}"
port=15222
mkdir -p "$run_dir/data" "$run_dir/certs"
run_dir="$(cd "$run_dir" && pwd)"
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }

if [ -f "$run_dir/prosody.pid" ] && kill -0 "$(cat "$run_dir/prosody.pid")" 2>/dev/null && answers; then
    echo "running $(cat "$run_dir/prosody.pid")"
    exit 0
fi
if answers; then
    echo "port $port is taken by another process" >&2
    exit 1
fi
PROSODY_RUN_DIR="$run_dir" setsid prosody -F --config "$here/prosody.cfg.lua" \
    >"$run_dir/prosody.out" 2>&1 </dev/null &
pid=$!
echo "$pid" >"$run_dir/prosody.pid"
for _ in $(seq 1 100); do
    if answers; then
        echo "started $pid"
        exit 0
    fi
    kill -0 "$pid" 2>/dev/null || break
    sleep 0.1
done
echo "prosody did not start; see $run_dir/prosody.out and $run_dir/prosody.err" >&2
exit 1
