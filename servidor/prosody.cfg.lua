-- Configuracion de Prosody para las pruebas y el ejemplo: solo en loopback.
-- PROSODY_DATOS (datos y pid) la pone servidor/prosody.sh.
run_as_root = true
daemonize = false
pidfile = ENV_PROSODY_DATOS .. "/prosody.pid"
data_path = ENV_PROSODY_DATOS
certificates = ENV_PROSODY_DATOS
log = { warn = ENV_PROSODY_DATOS .. "/prosody.log" }
interfaces = { "127.0.0.1" }
local_interfaces = { "127.0.0.1" }
modules_enabled = { "roster", "legacyauth", "groups" }
modules_disabled = { "s2s" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
groups_file = "grupos.txt"

VirtualHost "servidor.example"
