#!/usr/bin/env bash
# Starts what the library's tests talk to, on this machine: MariaDB (installed from Debian's packages
# when missing; database norvivel, user norvivel/norvivel on 127.0.0.1:3306), the stand-in for the
# Elasticsearch server (stubs/elasticsearch, HTTP on 127.0.0.1:9200) and the stand-in for S3
# (stubs/s3: s3proxy on 127.0.0.1:9000 with the bucket norvivel-profiles). Waits until each answers.
# Whatever already answers is left alone, so running it again is harmless. Logs go to target-stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."
LOGS="$PWD/target-stubs"
mkdir -p "$LOGS"

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_for() { # port, name, seconds, log file
  local i
  for ((i = 0; i < $3; i++)); do
    if answers "$1"; then return 0; fi
    sleep 1
  done
  echo "stubs/start.sh: $2 does not answer on 127.0.0.1:$1 after $3 s; end of $LOGS/$4:" >&2
  tail -n 20 "$LOGS/$4" >&2 || true
  exit 1
}

# Elasticsearch stand-in
if ! answers 9200; then
  rm -rf "$LOGS/es-home"
  (cd stubs/elasticsearch && mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt)
  nohup java -Xmx1g -cp "stubs/elasticsearch/target/classes:$(cat stubs/elasticsearch/target/cp.txt)" \
    stubs.ElasticsearchStub "$LOGS/es-home" >"$LOGS/elasticsearch.log" 2>&1 </dev/null &
fi

# S3 stand-in
if ! answers 9000; then
  (cd stubs/s3 && mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt)
  nohup java -Xmx256m -Dlogback.configurationFile=stubs/s3/logback.xml -cp "$(cat stubs/s3/target/cp.txt)" \
    org.gaul.s3proxy.Main --properties stubs/s3/s3proxy.properties >"$LOGS/s3proxy.log" 2>&1 </dev/null &
fi

# MariaDB
if [ ! -x /usr/sbin/mariadbd ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q >"$LOGS/apt.log" 2>&1 </dev/null
  apt-get install -y -q mariadb-server >>"$LOGS/apt.log" 2>&1 </dev/null \
    || { echo "stubs/start.sh: installing mariadb-server failed, see $LOGS/apt.log" >&2; exit 1; }
fi
if ! answers 3306; then
  service mariadb start >"$LOGS/mariadb.log" 2>&1 </dev/null \
    || { echo "stubs/start.sh: MariaDB did not start, see $LOGS/mariadb.log" >&2; exit 1; }
fi
wait_for 3306 MariaDB 60 mariadb.log
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS norvivel CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'norvivel'@'127.0.0.1' IDENTIFIED BY 'norvivel';
CREATE USER IF NOT EXISTS 'norvivel'@'localhost' IDENTIFIED BY 'norvivel';
GRANT ALL ON norvivel.* TO 'norvivel'@'127.0.0.1';
GRANT ALL ON norvivel.* TO 'norvivel'@'localhost';
SQL

wait_for 9200 Elasticsearch 120 elasticsearch.log
curl -sf -o /dev/null "http://127.0.0.1:9200/_cluster/health?wait_for_status=yellow&timeout=60s" \
  || { echo "stubs/start.sh: Elasticsearch answers but is not ready, see $LOGS/elasticsearch.log" >&2; exit 1; }
wait_for 9000 S3 60 s3proxy.log
curl -s -o /dev/null -X PUT http://127.0.0.1:9000/norvivel-profiles
curl -sf -o /dev/null http://127.0.0.1:9000/norvivel-profiles \
  || { echo "stubs/start.sh: S3 has no bucket norvivel-profiles" >&2; exit 1; }
echo "stubs/start.sh: MariaDB on 127.0.0.1:3306, Elasticsearch on 127.0.0.1:9200, S3 on 127.0.0.1:9000"
