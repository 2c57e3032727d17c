-- XMPP server of the messenger for local runs and tests (Debian's prosody 0.12).
-- stubs/xmpp/start.sh runs it as `prosody -F --config <this file>` with PROSODY_RUN_DIR set to the
-- run folder, which holds the data (accounts, rooms, admin socket), the logs and the pid file.
-- The app reaches it through its settings (config.json: im_addr "127.0.0.1:15222",
-- im_appid "im.example").
local run_dir = ENV_PROSODY_RUN_DIR or "/tmp/xmpp-run"

run_as_root = true
daemonize = false
data_path = run_dir .. "/data"
certificates = run_dir .. "/certs"
log = { info = run_dir .. "/prosody.log"; error = run_dir .. "/prosody.err" }

interfaces = { "127.0.0.1" }
c2s_ports = { 15222 }
c2s_direct_tls_ports = {}
s2s_ports = {}
component_ports = {}
http_ports = {}
https_ports = {}

-- The client logs in (SASL PLAIN or SCRAM) over a loopback connection without TLS.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
allow_registration = false

modules_enabled = {
    "roster"; "saslauth"; "disco"; "ping"; "presence"; "private";
    "vcard_legacy"; "carbons"; "admin_shell";
}
modules_disabled = { "s2s"; "tls"; "posix" }

VirtualHost "im.example"

-- Group rooms: the app builds their JIDs as <room>@muc.<im_appid>.
Component "muc.im.example" "muc"
    restrict_room_creation = false
    -- A group's room outlives its occupants and is usable as soon as it is entered.
    muc_room_default_persistent = true
    muc_room_locking = false
    max_history_messages = 50
