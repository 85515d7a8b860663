#!/bin/bash
# Arranca el Prosody local (loopback) con los jugadores registrados, corre la orden
# dada y detiene el servidor. Sin orden, deja el servidor en primer plano.
cd "$(dirname "$0")/.."
export PROSODY_DATOS="$PWD/target/prosody"
CFG="$PWD/servidor/prosody.cfg.lua"
# Si ya hay un servidor (el ejemplo en otra terminal), solo corre la orden.
if [ $# -gt 0 ] && (echo > /dev/tcp/127.0.0.1/5222) 2>/dev/null; then exec "$@"; fi
mkdir -p "$PROSODY_DATOS"
prosodyctl --config "$CFG" register jugador1 servidor.example clave1 || exit 1
prosodyctl --config "$CFG" register jugador2 servidor.example clave2 || exit 1
prosodyctl --config "$CFG" register jugador3 servidor.example clave3 || exit 1
if [ $# -eq 0 ]; then exec prosody --config "$CFG"; fi
prosody --config "$CFG" &
PID=$!
i=0
until (echo > /dev/tcp/127.0.0.1/5222) 2>/dev/null; do
	i=$((i+1)); [ $i -gt 50 ] && { echo "Prosody no arranco"; kill $PID; exit 1; }
	sleep 0.2
done
"$@"
R=$?
kill $PID; wait $PID
exit $R
