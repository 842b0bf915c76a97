// Stand-in for the Elasticsearch server: starts one embedded Elasticsearch 2.4.6 node, HTTP on
// 127.0.0.1:9200, data under path.home (first argument, default target/es-home), and keeps running
// until killed. The library's ElasticSearchImpl talks to it over REST through Jest.
package stubs;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

public class ElasticsearchStub {

  public static void main(String[] args) throws Exception {
    String home = args.length > 0 ? args[0] : "target/es-home";
    Settings settings = Settings.settingsBuilder()
        .put("path.home", home)
        .put("cluster.name", "norvivel-stub")
        .put("node.name", "stub")
        .put("network.host", "127.0.0.1")
        .put("http.port", 9200)
        .put("index.number_of_shards", 1)
        .put("index.number_of_replicas", 0)
        .build();
    final Node node = NodeBuilder.nodeBuilder().settings(settings).local(true).node();
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run() {
        node.close();
      }
    });
    Thread.currentThread().join();
  }
}
