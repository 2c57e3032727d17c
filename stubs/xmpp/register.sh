#!/usr/bin/env bash
# Creates (or resets the password of) an account on the messenger's XMPP server.
#   stubs/xmpp/register.sh USER PASSWORD [RUN_DIR]
# USER is the local part (the domain is im.example) or a full user@host. RUN_DIR defaults to the
# run folder of the server start.sh started (/tmp/xmpp-15222.rundir), else as for start.sh.
set -u
here="$(cd "$(dirname "$0")" && pwd)"
user="$1"; password="$2"
run_dir="${3:-$(cat /tmp/xmpp-15222.rundir 2>/dev/null)}"
run_dir="${run_dir:-${PROSODY_RUN_DIR:-/tmp/xmpp-run}}"
host="im.example"
mkdir -p "$run_dir/data"   # as start.sh makes it: an account made before the server starts waits there
case "$user" in *@*) host="${user#*@}"; user="${user%%@*}";; esac
PROSODY_RUN_DIR="$(cd "$run_dir" && pwd)" exec prosodyctl --config "$here/prosody.cfg.lua" register "$user" "$host" "$password"
